package app.di11;

import app.analytics3.FirebaseAnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Yields the tracker from AppModule.provideAnalyticsTracker. Each get() resolves firebaseAnalytics
 * afresh and calls the module again.
 */
public final class AnalyticsServiceFactory implements fv.c_2<FirebaseAnalyticsTracker> {
  private final AppModule appModule;

  private final fx.a_2<FirebaseAnalytics> firebaseAnalytics;

  public AnalyticsServiceFactory(AppModule appModule,
      fx.a_2<FirebaseAnalytics> firebaseAnalytics) {
    this.appModule = appModule;
    this.firebaseAnalytics = firebaseAnalytics;
  }

  public static AnalyticsServiceFactory create(AppModule appModule,
      fx.a_2<FirebaseAnalytics> firebaseAnalytics) {
    return new AnalyticsServiceFactory(appModule, firebaseAnalytics);
  }

  public static FirebaseAnalyticsTracker provideAnalyticsService(AppModule appModule,
      fx.a_2<FirebaseAnalytics> firebaseAnalytics) {
    // The analytics dependency is resolved here, at call time, not when the factory is built.
    return proxyProvideAnalyticsService(appModule, firebaseAnalytics.get());
  }

  public static FirebaseAnalyticsTracker proxyProvideAnalyticsService(AppModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    return fv.f_2.b(instance.provideAnalyticsTracker(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    return provideAnalyticsService(appModule, firebaseAnalytics);
  }
}
