/*
 * Supplies SharedPreferences from AppModule.provideSharedPreferences, given a Context and a String
 * taken from two providers. get() calls provideSharedPreferences, which resolves both in that
 * order and passes them to proxyProvideSharedPreferences.
 */
package app.di11;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreferencesFactory implements dagger.internal.Factory<SharedPreferences> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> context;

  /**
   * Provider of the String passed as the module's second argument.
   */
  private final javax.inject.Provider<String> prefsName;

  public SharedPreferencesFactory(AppModule appModule, javax.inject.Provider<Context> context,
      javax.inject.Provider<String> prefsName) {
    this.appModule = appModule;
    this.context = context;
    this.prefsName = prefsName;
  }

  public static SharedPreferencesFactory create(AppModule appModule, javax.inject.Provider<Context> context,
      javax.inject.Provider<String> prefsName) {
    return new SharedPreferencesFactory(appModule, context, prefsName);
  }

  public static SharedPreferences provideSharedPreferences(AppModule appModule,
      javax.inject.Provider<Context> context, javax.inject.Provider<String> prefsName) {
    return proxyProvideSharedPreferences(appModule, context.get(), prefsName.get());
  }

  public static SharedPreferences proxyProvideSharedPreferences(AppModule instance, Context context,
      String prefsName) {
    // No checkNotNull wraps this call, so a null from the module is returned to the caller
    // unchanged.
    return instance.provideSharedPreferences(context, prefsName);
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(appModule, context, prefsName);
  }
}
