/*
 * Supplies an okhttp3.Cache from NetworkModule.provideCache, which receives the Application. get()
 * delegates to the static provideCache, which resolves the Application provider and passes the
 * result to proxyProvideCache for the module call and null check.
 */
package app.di11;

import android.app.Application;
import okhttp3.Cache;

public final class CacheFactory implements dagger.internal.Factory<Cache> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<Application> application;

  public CacheFactory(NetworkModule networkModule, javax.inject.Provider<Application> application) {
    this.networkModule = networkModule;
    this.application = application;
  }

  public static CacheFactory create(NetworkModule networkModule, javax.inject.Provider<Application> application) {
    return new CacheFactory(networkModule, application);
  }

  public static Cache provideCache(NetworkModule networkModule, javax.inject.Provider<Application> application) {
    // application.get() is evaluated before the module runs, on every call, and this class keeps
    // no Cache between calls.
    return proxyProvideCache(networkModule, application.get());
  }

  public static Cache proxyProvideCache(NetworkModule instance, Application application) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    return provideCache(networkModule, application);
  }
}
