package app.di11;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Yields FirebaseAnalytics from AppModule.provideFirebaseAnalytics. Each get() resolves the
 * context and calls the module again.
 */
public final class FirebaseAnalyticsFactory implements fv.c_2<FirebaseAnalytics> {
  private final AppModule appModule;

  private final fx.a_2<Context> context;

  public FirebaseAnalyticsFactory(AppModule appModule, fx.a_2<Context> context) {
    this.appModule = appModule;
    this.context = context;
  }

  public static FirebaseAnalyticsFactory create(AppModule appModule, fx.a_2<Context> context) {
    return new FirebaseAnalyticsFactory(appModule, context);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule appModule,
      fx.a_2<Context> context) {
    return proxyProvideFirebaseAnalytics(appModule, context.get());
  }

  public static FirebaseAnalytics proxyProvideFirebaseAnalytics(AppModule instance,
      Context context) {
    return fv.f_2.b(instance.provideFirebaseAnalytics(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(appModule, context);
  }
}
