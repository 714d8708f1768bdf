package app.di2;

import android.content.Context;

import chrometabs.ChromeTabOpener;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class CustomTabsBuilderFactory implements Factory {
    /**
     * Colors come from the given context. A null builder fails with the message below.
     */
    public static ChromeTabOpener.Builder provideCustomTabsBuilder(AppModule appModule, Context context) {
        return (ChromeTabOpener.Builder) Preconditions.checkNotNull(appModule.provideCustomTabsBuilder(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
