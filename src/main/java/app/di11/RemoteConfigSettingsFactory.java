/*
 * Holds only the AppModule. get() runs provideRemoteConfigSettings, which forwards to
 * proxyProvideRemoteConfigSettings, where the module is called.
 */
package app.di11;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Yields FirebaseRemoteConfigSettings from AppModule.provideRemoteConfigSettings. With no dependencies,
 * each get() is one module call.
 */
public final class RemoteConfigSettingsFactory implements dagger.internal.Factory<FirebaseRemoteConfigSettings> {
  /**
   * Set once by the constructor, so every get() uses this same module instance.
   */
  private final AppModule appModule;

  public RemoteConfigSettingsFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  public static RemoteConfigSettingsFactory create(AppModule appModule) {
    return new RemoteConfigSettingsFactory(appModule);
  }

  public static FirebaseRemoteConfigSettings provideRemoteConfigSettings(AppModule appModule) {
    return proxyProvideRemoteConfigSettings(appModule);
  }

  public static FirebaseRemoteConfigSettings proxyProvideRemoteConfigSettings(AppModule instance) {
    // checkNotNull passes a non-null settings object through unchanged and otherwise throws a
    // NullPointerException with this message, so get() never returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRemoteConfigSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseRemoteConfigSettings get() {
    return provideRemoteConfigSettings(appModule);
  }
}
