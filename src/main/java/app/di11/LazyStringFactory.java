package app.di11;

import lazy.LazyString;

public final class LazyStringFactory implements dagger.internal.Factory<LazyString<String>> {

  /**
   * Static only. The value is the result of AppModule.provideStringRelay.
   */
  public static LazyString<String> provideLazyString(AppModule appModule) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideStringRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
