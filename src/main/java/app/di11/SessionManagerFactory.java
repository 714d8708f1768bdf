package app.di11;

import session.SessionManager;

/**
 * Yields SessionManager from AppModule.provideTwitterAuthConfig, given two resolved strings.
 */
public final class SessionManagerFactory implements fv.c_2<SessionManager> {
  private final AppModule appModule;

  private final fx.a_2<String> firstString;

  private final fx.a_2<String> secondString;

  public SessionManagerFactory(AppModule appModule, fx.a_2<String> firstString,
      fx.a_2<String> secondString) {
    this.appModule = appModule;
    this.firstString = firstString;
    this.secondString = secondString;
  }

  public static SessionManagerFactory create(AppModule appModule, fx.a_2<String> firstString,
      fx.a_2<String> secondString) {
    return new SessionManagerFactory(appModule, firstString, secondString);
  }

  public static SessionManager provideSessionManager(AppModule appModule,
      fx.a_2<String> firstString, fx.a_2<String> secondString) {
    // Both inputs are Strings, so position alone tells them apart. firstString resolves first and
    // becomes the module's first argument. Swapping the providers still compiles but swaps the
    // values.
    return proxyProvideSessionManager(appModule, firstString.get(), secondString.get());
  }

  public static SessionManager proxyProvideSessionManager(AppModule instance, String firstString,
      String secondString) {
    return fv.f_2.b(instance.provideTwitterAuthConfig(firstString, secondString), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(appModule, firstString, secondString);
  }
}
