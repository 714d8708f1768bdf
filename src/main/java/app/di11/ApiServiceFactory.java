/*
 * Supplies the ApiService made by NetworkModule.provideApiService from a retrofit2.Retrofit. The
 * static provideApiService resolves the Retrofit provider and passes the instance to
 * proxyProvideApiService, which calls the module and rejects null.
 */
package app.di11;

import com.telvora.repository.remote.ApiService;

public final class ApiServiceFactory implements dagger.internal.Factory<ApiService> {
  private final NetworkModule networkModule;

  private final javax.inject.Provider<retrofit2.Retrofit> retrofit;

  public ApiServiceFactory(NetworkModule networkModule, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
    this.networkModule = networkModule;
    this.retrofit = retrofit;
  }

  public static ApiServiceFactory create(NetworkModule networkModule,
      javax.inject.Provider<retrofit2.Retrofit> retrofit) {
    return new ApiServiceFactory(networkModule, retrofit);
  }

  public static ApiService provideApiService(NetworkModule networkModule, javax.inject.Provider<retrofit2.Retrofit> retrofit) {
    // A Retrofit is requested from the provider on every call, so whether one instance is shared
    // depends on what that provider returns.
    return proxyProvideApiService(networkModule, retrofit.get());
  }

  public static ApiService proxyProvideApiService(NetworkModule instance, retrofit2.Retrofit retrofit) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideApiService(networkModule, retrofit);
  }
}
