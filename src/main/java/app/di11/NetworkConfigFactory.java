package app.di11;

import app.network.NetworkConfig;

/**
 * The NetworkConfig is the result of NetworkModule.provideCurlLoggingInterceptor. Each get() calls
 * that method again.
 */
public final class NetworkConfigFactory implements dagger.internal.Factory<NetworkConfig> {
  private final NetworkModule networkModule;

  public NetworkConfigFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static NetworkConfigFactory create(NetworkModule networkModule) {
    return new NetworkConfigFactory(networkModule);
  }

  public static NetworkConfig provideNetworkConfig(NetworkModule networkModule) {
    return proxyProvideNetworkConfig(networkModule);
  }

  public static NetworkConfig proxyProvideNetworkConfig(NetworkModule instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideCurlLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NetworkConfig get() {
    return provideNetworkConfig(networkModule);
  }
}
