/*
 * Holds a static helper that gets a Gson from AppModule, which builds a new instance on every
 * call, and checks it for null.
 */
package app.di2;

import com.google.gson.Gson;

import dagger.internal.Factory;
import injection.Preconditions;

public abstract class GsonFactory implements Factory {
    public static Gson provideGson(AppModule appModule) {
        return (Gson) Preconditions.checkNotNull(appModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
