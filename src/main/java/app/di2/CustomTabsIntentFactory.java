/*
 * Holds a single static helper that turns a supplied CustomTabsIntent.Builder into an intent
 * through AppModule and checks the result for null.
 */
package app.di2;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class CustomTabsIntentFactory implements Factory {
    public static CustomTabsIntent provideCustomTabsIntent(AppModule appModule, CustomTabsIntent.Builder builder) {
        return (CustomTabsIntent) Preconditions.checkNotNull(appModule.provideCustomTabsIntent(builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
