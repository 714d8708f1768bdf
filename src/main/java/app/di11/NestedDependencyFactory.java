package app.di11;

import tabs.ChromeTabsHelper;

public final class NestedDependencyFactory implements fv.c_2<ChromeTabsHelper> {

  /**
   * Static only. Builds the ChromeTabsHelper from AppModule.provideCustomTabsIntent with the given
   * provider.
   */
  public static ChromeTabsHelper provideNestedDependency(AppModule appModule,
      ChromeTabsHelper.NestedDependencyProvider nestedDependencyProvider) {
    return fv.f_2.b(appModule.provideCustomTabsIntent(nestedDependencyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
