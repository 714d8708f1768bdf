/*
 * Supplies an android Context by passing the Application to AppModule.provideContext. get() runs
 * provideContext, which resolves the Application provider, then proxyProvideContext, which calls
 * the module and throws a NullPointerException on a null result.
 */
package app.di11;

import android.app.Application;
import android.content.Context;

public final class ContextFactory implements dagger.internal.Factory<Context> {
  private final AppModule appModule;

  private final javax.inject.Provider<Application> application;

  public ContextFactory(AppModule appModule, javax.inject.Provider<Application> application) {
    this.appModule = appModule;
    this.application = application;
  }

  public static ContextFactory create(AppModule appModule, javax.inject.Provider<Application> application) {
    return new ContextFactory(appModule, application);
  }

  public static Context provideContext(AppModule appModule, javax.inject.Provider<Application> application) {
    // Each get() repeats the module call with whatever Application the provider returns at that
    // moment.
    return proxyProvideContext(appModule, application.get());
  }

  public static Context proxyProvideContext(AppModule instance, Application application) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext(appModule, application);
  }
}
