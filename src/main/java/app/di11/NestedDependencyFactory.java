package app.di11;

import androidx.browser.customtabs.CustomTabsIntent;

public final class NestedDependencyFactory {

  /**
   * Static only. Builds the CustomTabsIntent from AppModule.provideCustomTabsIntent with the given
   * provider.
   */
  public static CustomTabsIntent provideNestedDependency(AppModule appModule,
      CustomTabsIntent.Builder nestedDependencyProvider) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCustomTabsIntent(nestedDependencyProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
