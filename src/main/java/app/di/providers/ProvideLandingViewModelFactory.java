/*
 * Static provider that builds a LandingViewModel through LandingModule.provideLandingViewModel
 * from an AppRepository and a Dispatchers.
 */
package app.di.providers;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import com.telvora.ui.landing.LandingViewModel;
import dagger.internal.Factory;
import injection.Preconditions;

public abstract class ProvideLandingViewModelFactory implements Factory<LandingViewModel> {
  public static LandingViewModel provideLandingViewModel(LandingModule instance,
      AppRepository appRepository, Dispatchers schedulers) {
    // The module's result goes through injection.Preconditions.checkNotNull with this message, and
    // the returned value is cast to LandingViewModel.
    return (LandingViewModel) Preconditions.checkNotNull(instance.provideLandingViewModel(appRepository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
