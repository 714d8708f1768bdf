/*
 * Builds the profile screen's dependencies through plain factory methods that the static provider
 * classes beside it call. The methods chain together: provideProfileViewModel makes a
 * ProfileViewModel from the repository, schedulers and Gson, and provideProfileViewModelFactory
 * wraps that instance in a ViewModelFactory. provideSupportFragmentManager takes the activity's
 * support manager, which provideProfileAdapter wraps in a MainNavigator. Every method rejects null
 * arguments through Intrinsics checks.
 */
package profile.di;

import app.account.viewmodel.ProfileViewModel;

import app.di.main.MainNavigator;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.repository.RemoteRepositoryImpl;

import schedulers.SchedulerProvider;

import app.viewmodel.ViewModelFactory;

import com.google.gson.Gson;
import com.telvora.ui.profile.ProfileActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileModule {
   public final ViewModelProvider.Factory provideProfileViewModelFactory(ProfileViewModel profileViewModel) {
      Intrinsics.checkNotNullParameter(profileViewModel, "profileViewModel");
      // The factory is built around this one view model instance.
      return (ViewModelProvider.Factory)(new ViewModelFactory(profileViewModel));
   }

   public final FragmentManager provideSupportFragmentManager(ProfileActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      // Asserts that the platform call returned non-null before handing the manager out.
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      return supportFragmentManager;
   }

   public final MainNavigator provideProfileAdapter(FragmentManager fragmentManager) {
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      return new MainNavigator(fragmentManager);
   }

   public final ProfileViewModel provideProfileViewModel(RemoteRepositoryImpl dataManager, SchedulerProvider schedulerProvider, Gson gson) {
      Intrinsics.checkNotNullParameter(dataManager, "dataManager");
      Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
      Intrinsics.checkNotNullParameter(gson, "gson");
      return new ProfileViewModel(dataManager, schedulerProvider, gson);
   }
}
