/*
 * Static setters that fill LandingFragment's injected fields. Each method writes its argument into
 * one field of the given instance, with no checks or other side effects. Several parameter names
 * differ from the field they fill, so match them by field and type rather than by parameter name.
 */
package app.di.providers;

import androidx.recyclerview.widget.PagerSnapHelper;
import app.analytics3.BcTracker;
import app.analytics3.FirebaseAnalyticsTracker;
import app.concurrent.dispatchers.Dispatchers;
import app.viewmodel.ViewModelFactory;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvora.ui.landing.LandingViewModel;
import home.HomeAdapter;
import home.MenuPagerAdapter;

public final class FragmentMembersInjector {
  /**
   * The LandingFragmentFactory named appConfig is stored in landingFactoryImpl.
   */
  public static void injectAppConfig(LandingFragment instance, LandingFragmentFactory appConfig) {
    instance.landingFactoryImpl = appConfig;
  }

  public static void injectEventTracker(LandingFragment instance, BcTracker eventTracker) {
    instance.bcTracking = eventTracker;
  }

  /**
   * The PagerSnapHelper named layoutManager is stored in snapHelper.
   */
  public static void injectLayoutManager(LandingFragment instance, PagerSnapHelper layoutManager) {
    instance.snapHelper = layoutManager;
  }

  /**
   * The FirebaseAnalyticsTracker named preferences is stored in screenTracker.
   */
  public static void injectPreferences(LandingFragment instance, FirebaseAnalyticsTracker preferences) {
    instance.screenTracker = preferences;
  }

  public static void injectRemoteConfig(LandingFragment instance,
      FirebaseRemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  /**
   * The HomeAdapter named repository is stored in fixturesAdapter.
   */
  public static void injectRepository(LandingFragment instance, HomeAdapter repository) {
    instance.fixturesAdapter = repository;
  }

  public static void injectSchedulerProvider(LandingFragment instance, Dispatchers schedulerProvider) {
    instance.schedulerProvider = schedulerProvider;
  }

  /**
   * The MenuPagerAdapter named useCase is stored in landingPageAdapter.
   */
  public static void injectUseCase(LandingFragment instance, MenuPagerAdapter useCase) {
    instance.landingPageAdapter = useCase;
  }

  public static void injectViewModelFactory(LandingFragment instance,
      ViewModelFactory<LandingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
