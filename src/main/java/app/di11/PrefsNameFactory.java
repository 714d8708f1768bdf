/*
 * Supplies a String from AppModule.provideTwitterConsumerSecret, given a Context. get() calls
 * provideName, which resolves the Context provider, then proxyProvideName, which calls the module
 * and rejects null.
 */
package app.di11;

import android.content.Context;

public final class PrefsNameFactory implements dagger.internal.Factory<String> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> context;

  public PrefsNameFactory(AppModule appModule, javax.inject.Provider<Context> context) {
    this.appModule = appModule;
    this.context = context;
  }

  public static PrefsNameFactory create(AppModule appModule, javax.inject.Provider<Context> context) {
    return new PrefsNameFactory(appModule, context);
  }

  public static String provideName(AppModule appModule, javax.inject.Provider<Context> context) {
    // The Context is resolved again on every call. This factory holds only the module and the
    // provider, with no cached String.
    return proxyProvideName(appModule, context.get());
  }

  public static String proxyProvideName(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterConsumerSecret(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideName(appModule, context);
  }
}
