/*
 * Supplies a FirebaseAnalytics from AppModule.provideFirebaseAnalytics, given a Context. get()
 * calls the static provideFirebaseAnalytics, which resolves the Context and passes it to
 * proxyProvideFirebaseAnalytics, where the module is called and a null result raises a
 * NullPointerException.
 */
package app.di11;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> context;

  public FirebaseAnalyticsFactory(AppModule appModule, javax.inject.Provider<Context> context) {
    this.appModule = appModule;
    this.context = context;
  }

  public static FirebaseAnalyticsFactory create(AppModule appModule, javax.inject.Provider<Context> context) {
    return new FirebaseAnalyticsFactory(appModule, context);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule appModule,
      javax.inject.Provider<Context> context) {
    // No instance is stored here, so each call resolves the Context and calls the module again.
    return proxyProvideFirebaseAnalytics(appModule, context.get());
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(appModule, context);
  }
}
