package app.di11;

import lazy.LazyString;

public final class LazyStringFactory implements fv.c_2<LazyString<String>> {

  /**
   * Static only. The value is the result of AppModule.provideStringRelay.
   */
  public static LazyString<String> provideLazyString(AppModule appModule) {
    return fv.f_2.b(appModule.provideStringRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
