/*
 * Keeps the module and three providers: Context, Logger and TwitterAuthConfig. get() calls
 * provideSessionRepository, which resolves all three and passes the values to
 * proxyProvideSessionRepository, where the module is called and a null TwitterConfig becomes a
 * NullPointerException.
 */
package app.di11;

import android.content.Context;
import com.twitter.sdk.android.core.Logger;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;

/**
 * Yields TwitterConfig from AppModule.provideTwitterCore, built from the context, the
 * Logger and the TwitterAuthConfig.
 */
public final class SessionRepositoryFactory implements dagger.internal.Factory<TwitterConfig> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> context;

  /**
   * Provider of the Logger, the second module argument.
   */
  private final javax.inject.Provider<Logger> appSettingsProvider;

  /**
   * Provider of the TwitterAuthConfig, the third module argument.
   */
  private final javax.inject.Provider<TwitterAuthConfig> sessionManagerProvider;

  public SessionRepositoryFactory(AppModule appModule, javax.inject.Provider<Context> context,
      javax.inject.Provider<Logger> appSettingsProvider, javax.inject.Provider<TwitterAuthConfig> sessionManagerProvider) {
    this.appModule = appModule;
    this.context = context;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static SessionRepositoryFactory create(AppModule appModule, javax.inject.Provider<Context> context,
      javax.inject.Provider<Logger> appSettingsProvider, javax.inject.Provider<TwitterAuthConfig> sessionManagerProvider) {
    return new SessionRepositoryFactory(appModule, context, appSettingsProvider, sessionManagerProvider);
  }

  public static TwitterConfig provideSessionRepository(AppModule appModule,
      javax.inject.Provider<Context> context, javax.inject.Provider<Logger> appSettingsProvider,
      javax.inject.Provider<TwitterAuthConfig> sessionManagerProvider) {
    // Providers are asked in argument order: Context, then Logger, then TwitterAuthConfig. If one
    // throws, the later ones are not asked and the module is not called.
    return proxyProvideSessionRepository(appModule, context.get(), appSettingsProvider.get(), sessionManagerProvider.get());
  }

  public static TwitterConfig proxyProvideSessionRepository(AppModule instance, Context context,
      Logger appSettingsProvider, TwitterAuthConfig sessionManagerProvider) {
    // The parameters named appSettingsProvider and sessionManagerProvider hold resolved values, a
    // Logger and a TwitterAuthConfig, not providers.
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterCore(context, appSettingsProvider, sessionManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TwitterConfig get() {
    return provideSessionRepository(appModule, context, appSettingsProvider, sessionManagerProvider);
  }
}
