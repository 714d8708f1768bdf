/*
 * Supplies the application Context by reading the Application from a Provider and passing it to
 * AppModule.provideContext. get() runs the static provideInstance then provideNonNull chain on
 * each call.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import injection.Preconditions;

public final class ContextFactory implements Factory {
    private final Provider applicationProvider;
    private final AppModule module;

    public ContextFactory(AppModule appModule, Provider provider) {
        this.module = appModule;
        this.applicationProvider = provider;
    }

    public static ContextFactory create(AppModule appModule, Provider provider) {
        return new ContextFactory(appModule, provider);
    }

    public static Context provideInstance(AppModule appModule, Provider provider) {
        // The cast expects the provider to yield an Application, and the module then returns that
        // same object as the Context.
        return provideNonNull(appModule, (Application) provider.get());
    }

    public static Context provideNonNull(AppModule appModule, Application application) {
        // Passes the module's result through Preconditions.checkNotNull with the error message for
        // the null case.
        return (Context) Preconditions.checkNotNull(appModule.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Context get() {
        return provideInstance(this.module, this.applicationProvider);
    }
}
