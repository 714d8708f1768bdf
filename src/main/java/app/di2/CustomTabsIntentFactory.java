package app.di2;

import chrometabs.ChromeTabOpener;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class CustomTabsIntentFactory implements Factory {
    /**
     * Builds the intent from the given builder. A null result fails with the message below.
     */
    public static ChromeTabOpener provideCustomTabsIntent(AppModule appModule, ChromeTabOpener.Builder builder) {
        return (ChromeTabOpener) Preconditions.checkNotNull(appModule.provideCustomTabsIntent(builder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
