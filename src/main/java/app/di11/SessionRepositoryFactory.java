package app.di11;

import android.content.Context;
import session.AppSettings;
import session.SessionManager;
import session.SessionRepository;

/**
 * Yields SessionRepository from AppModule.provideTwitterCore, built from the context, the
 * AppSettings and the SessionManager.
 */
public final class SessionRepositoryFactory implements dagger.internal.Factory<SessionRepository> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> context;

  private final javax.inject.Provider<AppSettings> appSettingsProvider;

  private final javax.inject.Provider<SessionManager> sessionManagerProvider;

  public SessionRepositoryFactory(AppModule appModule, javax.inject.Provider<Context> context,
      javax.inject.Provider<AppSettings> appSettingsProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
    this.appModule = appModule;
    this.context = context;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static SessionRepositoryFactory create(AppModule appModule, javax.inject.Provider<Context> context,
      javax.inject.Provider<AppSettings> appSettingsProvider, javax.inject.Provider<SessionManager> sessionManagerProvider) {
    return new SessionRepositoryFactory(appModule, context, appSettingsProvider, sessionManagerProvider);
  }

  public static SessionRepository provideSessionRepository(AppModule appModule,
      javax.inject.Provider<Context> context, javax.inject.Provider<AppSettings> appSettingsProvider,
      javax.inject.Provider<SessionManager> sessionManagerProvider) {
    // All three resolve on each call in argument order: context, then settings, then manager. A
    // throw from one stops the later ones, and nothing reaches the module.
    return proxyProvideSessionRepository(appModule, context.get(), appSettingsProvider.get(), sessionManagerProvider.get());
  }

  public static SessionRepository proxyProvideSessionRepository(AppModule instance, Context context,
      AppSettings appSettingsProvider, SessionManager sessionManagerProvider) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterCore(context, appSettingsProvider, sessionManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepository(appModule, context, appSettingsProvider, sessionManagerProvider);
  }
}
