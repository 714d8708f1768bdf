/*
 * Static provider that forwards the repository, scheduler provider and Gson to
 * ProfileModule.provideProfileViewModel, then passes the new ProfileViewModel through
 * Preconditions.checkNotNull with a message forbidding a null return.
 */
package profile.di;

import app.account.viewmodel.ProfileViewModel;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import com.google.gson.Gson;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class ProfileViewModelProvider implements Factory {
   public static ProfileViewModel provideProfileViewModel(ProfileModule module, RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, Gson gson) {
      return (ProfileViewModel)Preconditions.checkNotNull(module.provideProfileViewModel(dataManager, schedulerProvider, gson), "Cannot return null from a non-@Nullable @Provides method");
   }
}
