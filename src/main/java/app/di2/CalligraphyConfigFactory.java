/*
 * Supplies the CalligraphyConfig built by AppModule.provideCalligraphyConfig. Each get() goes
 * through provideInstance and provideNonNull and builds a new config.
 */
package app.di2;

import io.github.inflationx.calligraphy3.CalligraphyConfig;

import dagger.internal.Factory;
import injection.Preconditions;

public final class CalligraphyConfigFactory implements Factory {
    private final AppModule module;

    public CalligraphyConfigFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static CalligraphyConfigFactory create(AppModule appModule) {
        return new CalligraphyConfigFactory(appModule);
    }

    public static CalligraphyConfig provideInstance(AppModule appModule) {
        return provideNonNull(appModule);
    }

    public static CalligraphyConfig provideNonNull(AppModule appModule) {
        // The module's config passes through Preconditions.checkNotNull with the error message for
        // a null @Provides result.
        return (CalligraphyConfig) Preconditions.checkNotNull(appModule.provideCalligraphyConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CalligraphyConfig get() {
        return provideInstance(this.module);
    }
}
