package app.di11;

import android.content.Context;
import session.AppSettings;
import session.SessionManager;
import session.SessionRepository;

/**
 * Yields SessionRepository from AppModule.provideTwitterCore, built from the context, the
 * AppSettings and the SessionManager.
 */
public final class SessionRepositoryFactory implements fv.c_2<SessionRepository> {
  private final AppModule appModule;

  private final fx.a_2<Context> context;

  private final fx.a_2<AppSettings> appSettingsProvider;

  private final fx.a_2<SessionManager> sessionManagerProvider;

  public SessionRepositoryFactory(AppModule appModule, fx.a_2<Context> context,
      fx.a_2<AppSettings> appSettingsProvider, fx.a_2<SessionManager> sessionManagerProvider) {
    this.appModule = appModule;
    this.context = context;
    this.appSettingsProvider = appSettingsProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static SessionRepositoryFactory create(AppModule appModule, fx.a_2<Context> context,
      fx.a_2<AppSettings> appSettingsProvider, fx.a_2<SessionManager> sessionManagerProvider) {
    return new SessionRepositoryFactory(appModule, context, appSettingsProvider, sessionManagerProvider);
  }

  public static SessionRepository provideSessionRepository(AppModule appModule,
      fx.a_2<Context> context, fx.a_2<AppSettings> appSettingsProvider,
      fx.a_2<SessionManager> sessionManagerProvider) {
    // All three resolve on each call in argument order: context, then settings, then manager. A
    // throw from one stops the later ones, and nothing reaches the module.
    return proxyProvideSessionRepository(appModule, context.get(), appSettingsProvider.get(), sessionManagerProvider.get());
  }

  public static SessionRepository proxyProvideSessionRepository(AppModule instance, Context context,
      AppSettings appSettingsProvider, SessionManager sessionManagerProvider) {
    return fv.f_2.b(instance.provideTwitterCore(context, appSettingsProvider, sessionManagerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionRepository get() {
    return provideSessionRepository(appModule, context, appSettingsProvider, sessionManagerProvider);
  }
}
