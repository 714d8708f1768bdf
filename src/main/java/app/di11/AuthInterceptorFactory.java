/*
 * Supplies the ServerErrorInterceptor returned by NetworkModule.provideRequestInterceptor. It
 * takes no other inputs, so get(), provideAuthInterceptor and proxyProvideAuthInterceptor form a
 * straight chain that ends in one module call.
 */
package app.di11;

import app.network.ServerErrorInterceptor;

public final class AuthInterceptorFactory implements dagger.internal.Factory<ServerErrorInterceptor> {
  private final NetworkModule networkModule;

  public AuthInterceptorFactory(NetworkModule networkModule) {
    this.networkModule = networkModule;
  }

  public static AuthInterceptorFactory create(NetworkModule networkModule) {
    return new AuthInterceptorFactory(networkModule);
  }

  public static ServerErrorInterceptor provideAuthInterceptor(NetworkModule networkModule) {
    return proxyProvideAuthInterceptor(networkModule);
  }

  public static ServerErrorInterceptor proxyProvideAuthInterceptor(NetworkModule instance) {
    // The module is called again on each request, and a null return throws a NullPointerException
    // with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ServerErrorInterceptor get() {
    return provideAuthInterceptor(networkModule);
  }
}
