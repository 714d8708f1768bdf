package app.di11;

import com.telvora.repository.remote.ApiService;

/**
 * Builds ApiService from the module and the retrofit dependency. Nothing is kept, so each get()
 * repeats both steps.
 */
public final class ApiServiceFactory implements fv.c_2<ApiService> {
  private final NetworkModule networkModule;

  private final fx.a_2<c00.u_2> retrofit;

  public ApiServiceFactory(NetworkModule networkModule, fx.a_2<c00.u_2> retrofit) {
    this.networkModule = networkModule;
    this.retrofit = retrofit;
  }

  public static ApiServiceFactory create(NetworkModule networkModule,
      fx.a_2<c00.u_2> retrofit) {
    return new ApiServiceFactory(networkModule, retrofit);
  }

  public static ApiService provideApiService(NetworkModule networkModule, fx.a_2<c00.u_2> retrofit) {
    // retrofit.get() runs on every call, before the module sees its result.
    return proxyProvideApiService(networkModule, retrofit.get());
  }

  public static ApiService proxyProvideApiService(NetworkModule instance, c00.u_2 retrofit) {
    return fv.f_2.b(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return provideApiService(networkModule, retrofit);
  }
}
