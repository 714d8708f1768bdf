package app.di11;

import com.google.gson.Gson;

public final class GsonFactory implements fv.c_2<Gson> {

  /**
   * Static only. Returns the result of AppModule.provideGson.
   */
  public static Gson provideGson(AppModule appModule) {
    return fv.f_2.b(appModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
