/*
 * Holds only the NetworkModule. get() passes through provideNetworkConfig and
 * proxyProvideNetworkConfig, and the latter is the single place the module is invoked.
 */
package app.di11;

import interceptor.CurlLoggingInterceptor;

/**
 * The CurlLoggingInterceptor is the result of NetworkModule.provideCurlLoggingInterceptor. Each get() calls
 * that method again.
 */
public final class NetworkConfigFactory implements dagger.internal.Factory<CurlLoggingInterceptor> {
  /**
   * The module whose provideCurlLoggingInterceptor is called. It is set once in the constructor
   * and never changed.
   */
  private final NetworkModule networkModule;

  public NetworkConfigFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static NetworkConfigFactory create(NetworkModule networkModule) {
    return new NetworkConfigFactory(networkModule);
  }

  public static CurlLoggingInterceptor provideNetworkConfig(NetworkModule networkModule) {
    return proxyProvideNetworkConfig(networkModule);
  }

  public static CurlLoggingInterceptor proxyProvideNetworkConfig(NetworkModule instance) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // get() never yields null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideCurlLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CurlLoggingInterceptor get() {
    return provideNetworkConfig(networkModule);
  }
}
