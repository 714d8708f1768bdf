/*
 * Supplies the shared-preferences file name by calling AppModule.providePreferenceName on each
 * get() through provideInstance and provideNonNull.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

public final class PreferenceNameFactory implements Factory {
    private final AppModule module;

    public PreferenceNameFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static PreferenceNameFactory create(AppModule appModule) {
        return new PreferenceNameFactory(appModule);
    }

    public static String provideInstance(AppModule appModule) {
        return provideNonNull(appModule);
    }

    public static String provideNonNull(AppModule appModule) {
        // The name from the module passes through Preconditions.checkNotNull with the error
        // message for a null @Provides result.
        return (String) Preconditions.checkNotNull(appModule.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public String get() {
        return provideInstance(this.module);
    }
}
