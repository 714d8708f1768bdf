/*
 * Has one static method that passes a Context to AppModule.provideCustomTabsBuilder and returns
 * the CustomTabsIntent.Builder, rejecting null.
 */
package app.di11;

import android.content.Context;
import androidx.browser.customtabs.CustomTabsIntent;

public final class NestedDependencyProviderFactory {

  public static CustomTabsIntent.Builder provideDependencyProvider(AppModule appModule, Context context) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideCustomTabsBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
