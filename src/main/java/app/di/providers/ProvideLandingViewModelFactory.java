package app.di.providers;

import app.concurrent.dispatchers.Dispatchers;
import app.repository.AppRepository;
import com.telvora.ui.landing.LandingViewModel;
import fv.c_2;
import fv.f_2;

/**
 * Provides the LandingViewModel. The module gets the repository and the Dispatchers interface, not
 * a concrete dispatcher implementation.
 */
public final class ProvideLandingViewModelFactory implements c_2<LandingViewModel> {
  public static LandingViewModel provideLandingViewModel(LandingModule instance,
      AppRepository appRepository, Dispatchers schedulers) {
    return f_2.b(instance.provideLandingViewModel(appRepository, schedulers), "Cannot return null from a non-@Nullable @Provides method");
  }
}
