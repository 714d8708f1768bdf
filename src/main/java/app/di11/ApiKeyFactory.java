/*
 * Supplies a String taken from AppModule.providePreferenceName, which needs no inputs; each get()
 * reaches the module through provideApiKey and proxyProvideApiKey.
 */
package app.di11;

public final class ApiKeyFactory implements dagger.internal.Factory<String> {
  private final AppModule appModule;

  public ApiKeyFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static ApiKeyFactory create(AppModule appModule) {
    return new ApiKeyFactory(appModule);
  }

  public static String provideApiKey(AppModule appModule) {
    return proxyProvideApiKey(appModule);
  }

  public static String proxyProvideApiKey(AppModule instance) {
    // A null string throws a NullPointerException here instead of reaching the caller.
    return dagger.internal.Preconditions.checkNotNull(instance.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideApiKey(appModule);
  }
}
