/*
 * Holds two String providers. get() calls provideSessionManager, which resolves both and passes
 * them to proxyProvideSessionManager, where the module is called and a NullPointerException is
 * thrown if no TwitterAuthConfig comes back.
 */
package app.di11;

import com.twitter.sdk.android.core.TwitterAuthConfig;

/**
 * Yields TwitterAuthConfig from AppModule.provideTwitterAuthConfig, given two resolved strings.
 */
public final class SessionManagerFactory implements dagger.internal.Factory<TwitterAuthConfig> {
  private final AppModule appModule;

  /**
   * Provider of the string passed first to provideTwitterAuthConfig.
   */
  private final javax.inject.Provider<String> firstString;

  /**
   * Provider of the string passed second. Because both providers share the type String, swapping
   * them would swap the module arguments.
   */
  private final javax.inject.Provider<String> secondString;

  public SessionManagerFactory(AppModule appModule, javax.inject.Provider<String> firstString,
      javax.inject.Provider<String> secondString) {
    this.appModule = appModule;
    this.firstString = firstString;
    this.secondString = secondString;
  }

  public static SessionManagerFactory create(AppModule appModule, javax.inject.Provider<String> firstString,
      javax.inject.Provider<String> secondString) {
    return new SessionManagerFactory(appModule, firstString, secondString);
  }

  public static TwitterAuthConfig provideSessionManager(AppModule appModule,
      javax.inject.Provider<String> firstString, javax.inject.Provider<String> secondString) {
    // By Java's left-to-right argument evaluation, firstString.get() runs before
    // secondString.get().
    return proxyProvideSessionManager(appModule, firstString.get(), secondString.get());
  }

  public static TwitterAuthConfig proxyProvideSessionManager(AppModule instance, String firstString,
      String secondString) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterAuthConfig(firstString, secondString), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TwitterAuthConfig get() {
    return provideSessionManager(appModule, firstString, secondString);
  }
}
