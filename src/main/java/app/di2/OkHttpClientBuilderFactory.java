package app.di2;

import injection.b_2;
import injection.d_2;

import g9.a_2;

import interceptor.CurlLoggingInterceptor;
import interceptor.RequestInterceptor;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the configured {@link OkHttpClient.Builder} from {@link NetworkModule}.
 */
public final class OkHttpClientBuilderFactory implements b_2 {
    /**
     * Field order mirrors the parameters of okHttpClientBuilder; swapping two providers would
     * still compile but fail at the casts in proxyProvideOkHttpClientBuilder.
     */
    private final NetworkModule module;
    private final a_2 cacheProvider;
    private final a_2 loggingInterceptorProvider;
    private final a_2 requestInterceptorProvider;
    private final a_2 curlInterceptorProvider;
    private final a_2 certificatePinnerProvider;

    public OkHttpClientBuilderFactory(NetworkModule module, a_2 cacheProvider, a_2 loggingInterceptorProvider, a_2 requestInterceptorProvider, a_2 curlInterceptorProvider, a_2 certificatePinnerProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.requestInterceptorProvider = requestInterceptorProvider;
        this.curlInterceptorProvider = curlInterceptorProvider;
        this.certificatePinnerProvider = certificatePinnerProvider;
    }

    public static OkHttpClientBuilderFactory create(NetworkModule module, a_2 cacheProvider, a_2 loggingInterceptorProvider, a_2 requestInterceptorProvider, a_2 curlInterceptorProvider, a_2 certificatePinnerProvider) {
        return new OkHttpClientBuilderFactory(module, cacheProvider, loggingInterceptorProvider, requestInterceptorProvider, curlInterceptorProvider, certificatePinnerProvider);
    }

    public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule module, a_2 cacheProvider, a_2 loggingInterceptorProvider, a_2 requestInterceptorProvider, a_2 curlInterceptorProvider, a_2 certificatePinnerProvider) {
        // All five providers are read on every call, including the curl interceptor and the
        // pinner, so remote config is consulted each time.
        return provideOkHttpClientBuilder(module, (Cache) cacheProvider.get(), (HttpLoggingInterceptor) loggingInterceptorProvider.get(), (RequestInterceptor) requestInterceptorProvider.get(), (CurlLoggingInterceptor) curlInterceptorProvider.get(), (CertificatePinner) certificatePinnerProvider.get());
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule module, Cache cache, HttpLoggingInterceptor logging, RequestInterceptor request, CurlLoggingInterceptor curl, CertificatePinner certPinner) {
        // Each call returns a fresh builder, so callers may add to it without affecting builders
        // from later calls.
        return (OkHttpClient.Builder) d_2.b(module.okHttpClientBuilder(cache, logging, request, curl, certPinner), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient.Builder get() {
        return proxyProvideOkHttpClientBuilder(module, cacheProvider, loggingInterceptorProvider, requestInterceptorProvider, curlInterceptorProvider, certificatePinnerProvider);
    }
}
