/*
 * Supplies a SchedulerProvider by calling AppModule.provideSchedulerProvider, which creates a new
 * AppSchedulerProvider each time get() runs the static chain.
 */
package app.di2;

import schedulers.SchedulerProvider;

import dagger.internal.Factory;
import injection.Preconditions;

public final class SchedulerProviderFactory implements Factory {
    private final AppModule module;

    public SchedulerProviderFactory(AppModule appModule) {
        this.module = appModule;
    }

    public static SchedulerProviderFactory create(AppModule appModule) {
        return new SchedulerProviderFactory(appModule);
    }

    public static SchedulerProvider provideInstance(AppModule appModule) {
        return provideNonNull(appModule);
    }

    public static SchedulerProvider provideNonNull(AppModule appModule) {
        // The module's provider passes through Preconditions.checkNotNull with the error message
        // for the null case.
        return (SchedulerProvider) Preconditions.checkNotNull(appModule.provideSchedulerProvider(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SchedulerProvider get() {
        return provideInstance(this.module);
    }
}
