package app.di11;

import android.content.Context;
import tabs.ChromeTabsHelper;

public final class NestedDependencyProviderFactory implements dagger.internal.Factory<ChromeTabsHelper.NestedDependencyProvider> {

  /**
   * Static only. The provider comes from AppModule.provideCustomTabsBuilder for the given context.
   */
  public static ChromeTabsHelper.NestedDependencyProvider provideDependencyProvider(AppModule appModule, Context context) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCustomTabsBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
