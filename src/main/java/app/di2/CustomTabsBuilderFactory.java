/*
 * Holds a single static helper that asks AppModule for a CustomTabsIntent.Builder built from the
 * given Context and passes it through the null check.
 */
package app.di2;

import android.content.Context;

import androidx.browser.customtabs.CustomTabsIntent;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class CustomTabsBuilderFactory implements Factory {
    /**
     * Every call creates a new, configured builder.
     */
    public static CustomTabsIntent.Builder provideCustomTabsBuilder(AppModule appModule, Context context) {
        return (CustomTabsIntent.Builder) Preconditions.checkNotNull(appModule.provideCustomTabsBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
