package app.di11;

import android.app.Application;
import okhttp3.Cache;

/**
 * Yields the OkHttp Cache from NetworkModule.provideCache for the resolved Application. Nothing is
 * stored, so each get() calls the module again.
 */
public final class CacheFactory implements fv.c_2<Cache> {
  private final NetworkModule networkModule;

  private final fx.a_2<Application> application;

  public CacheFactory(NetworkModule networkModule, fx.a_2<Application> application) {
    this.networkModule = networkModule;
    this.application = application;
  }

  public static CacheFactory create(NetworkModule networkModule, fx.a_2<Application> application) {
    return new CacheFactory(networkModule, application);
  }

  public static Cache provideCache(NetworkModule networkModule, fx.a_2<Application> application) {
    return proxyProvideCache(networkModule, application.get());
  }

  public static Cache proxyProvideCache(NetworkModule instance, Application application) {
    return fv.f_2.b(instance.provideCache(application), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Cache get() {
    return provideCache(networkModule, application);
  }
}
