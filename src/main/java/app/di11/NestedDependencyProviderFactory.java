package app.di11;

import android.content.Context;
import tabs.ChromeTabsHelper;

public final class NestedDependencyProviderFactory implements fv.c_2<ChromeTabsHelper.NestedDependencyProvider> {

  /**
   * Static only. The provider comes from AppModule.provideCustomTabsBuilder for the given context.
   */
  public static ChromeTabsHelper.NestedDependencyProvider provideDependencyProvider(AppModule appModule, Context context) {
    return fv.f_2.b(appModule.provideCustomTabsBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
