/*
 * Holds only a static method that returns the Gson from AppModule.provideGson and throws a
 * NullPointerException on null.
 */
package app.di11;

import com.google.gson.Gson;

public final class GsonFactory {

  public static Gson provideGson(AppModule appModule) {
    return dagger.internal.Preconditions.checkNotNull(appModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
