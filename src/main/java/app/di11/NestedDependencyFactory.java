package app.di11;

import tabs.ChromeTabsHelper;

public final class NestedDependencyFactory implements dagger.internal.Factory<ChromeTabsHelper> {

  /**
   * Static only. Builds the ChromeTabsHelper from AppModule.provideCustomTabsIntent with the given
   * provider.
   */
  public static ChromeTabsHelper provideNestedDependency(AppModule appModule,
      ChromeTabsHelper.NestedDependencyProvider nestedDependencyProvider) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCustomTabsIntent(nestedDependencyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
