/*
 * Supplies a FirebaseAnalyticsTracker built by AppModule.provideAnalyticsTracker from a
 * FirebaseAnalytics instance. A call runs get(), then the static provideAnalyticsService, which
 * resolves the provider and passes the value to proxyProvideAnalyticsService, the one place the
 * module is called.
 */
package app.di11;

import app.analytics3.FirebaseAnalyticsTracker;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsServiceFactory implements dagger.internal.Factory<FirebaseAnalyticsTracker> {
  private final AppModule appModule;

  private final javax.inject.Provider<FirebaseAnalytics> firebaseAnalytics;

  public AnalyticsServiceFactory(AppModule appModule,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalytics) {
    this.appModule = appModule;
    this.firebaseAnalytics = firebaseAnalytics;
  }

  public static AnalyticsServiceFactory create(AppModule appModule,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalytics) {
    return new AnalyticsServiceFactory(appModule, firebaseAnalytics);
  }

  public static FirebaseAnalyticsTracker provideAnalyticsService(AppModule appModule,
      javax.inject.Provider<FirebaseAnalytics> firebaseAnalytics) {
    // firebaseAnalytics.get() runs on every call, and nothing is cached in this class.
    return proxyProvideAnalyticsService(appModule, firebaseAnalytics.get());
  }

  public static FirebaseAnalyticsTracker proxyProvideAnalyticsService(AppModule instance,
      FirebaseAnalytics firebaseAnalytics) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAnalyticsTracker(firebaseAnalytics), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalyticsTracker get() {
    return provideAnalyticsService(appModule, firebaseAnalytics);
  }
}
