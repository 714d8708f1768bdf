/*
 * Supplies a String from AppModule.provideTwitterConsumerKey, given a Context. get() runs
 * provideFileName, which resolves the Context provider, then proxyProvideFileName, which calls the
 * module and rejects null.
 */
package app.di11;

import android.content.Context;

public final class FileNameFactory implements dagger.internal.Factory<String> {
  private final AppModule appModule;

  private final javax.inject.Provider<Context> context;

  public FileNameFactory(AppModule appModule, javax.inject.Provider<Context> context) {
    this.appModule = appModule;
    this.context = context;
  }

  public static FileNameFactory create(AppModule appModule, javax.inject.Provider<Context> context) {
    return new FileNameFactory(appModule, context);
  }

  public static String provideFileName(AppModule appModule, javax.inject.Provider<Context> context) {
    // The Context is requested from its provider each time, so any change in what that provider
    // returns shows up on the next get().
    return proxyProvideFileName(appModule, context.get());
  }

  public static String proxyProvideFileName(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideTwitterConsumerKey(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideFileName(appModule, context);
  }
}
