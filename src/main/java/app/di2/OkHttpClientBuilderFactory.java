/*
 * Adapts NetworkModule.okHttpClientBuilder to a factory with five inputs: get() draws a cache,
 * logging interceptor, server-error interceptor, cURL interceptor and certificate pinner from
 * their providers, hands them to the module and rejects a null builder. Nothing is held between
 * calls, so each get() asks every provider again and yields a new builder.
 */
package app.di2;

import dagger.internal.Factory;
import injection.Preconditions;

import javax.inject.Provider;

import interceptor.CurlLoggingInterceptor;
import app.network.ServerErrorInterceptor;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies the configured {@link OkHttpClient.Builder} from {@link NetworkModule}.
 */
public final class OkHttpClientBuilderFactory implements Factory {
    private final NetworkModule module;
    private final Provider cacheProvider;
    private final Provider loggingInterceptorProvider;
    private final Provider requestInterceptorProvider;
    private final Provider curlInterceptorProvider;
    private final Provider certificatePinnerProvider;

    /**
     * Providers are stored in the order cache, logging, request, curl, pinner; two providers
     * swapped at construction would only show up as a ClassCastException on the first get().
     */
    public OkHttpClientBuilderFactory(NetworkModule module, Provider cacheProvider, Provider loggingInterceptorProvider, Provider requestInterceptorProvider, Provider curlInterceptorProvider, Provider certificatePinnerProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.requestInterceptorProvider = requestInterceptorProvider;
        this.curlInterceptorProvider = curlInterceptorProvider;
        this.certificatePinnerProvider = certificatePinnerProvider;
    }

    public static OkHttpClientBuilderFactory create(NetworkModule module, Provider cacheProvider, Provider loggingInterceptorProvider, Provider requestInterceptorProvider, Provider curlInterceptorProvider, Provider certificatePinnerProvider) {
        return new OkHttpClientBuilderFactory(module, cacheProvider, loggingInterceptorProvider, requestInterceptorProvider, curlInterceptorProvider, certificatePinnerProvider);
    }

    public static OkHttpClient.Builder proxyProvideOkHttpClientBuilder(NetworkModule module, Provider cacheProvider, Provider loggingInterceptorProvider, Provider requestInterceptorProvider, Provider curlInterceptorProvider, Provider certificatePinnerProvider) {
        // Each provider is read once per call, left to right in argument order, and its result
        // cast to the expected type before the module sees it.
        return provideOkHttpClientBuilder(module, (Cache) cacheProvider.get(), (HttpLoggingInterceptor) loggingInterceptorProvider.get(), (ServerErrorInterceptor) requestInterceptorProvider.get(), (CurlLoggingInterceptor) curlInterceptorProvider.get(), (CertificatePinner) certificatePinnerProvider.get());
    }

    public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule module, Cache cache, HttpLoggingInterceptor logging, ServerErrorInterceptor request, CurlLoggingInterceptor curl, CertificatePinner certPinner) {
        // The arguments pass to okHttpClientBuilder in the same order; a null builder makes
        // checkNotNull throw with the message shown.
        return (OkHttpClient.Builder) Preconditions.checkNotNull(module.okHttpClientBuilder(cache, logging, request, curl, certPinner), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient.Builder get() {
        return proxyProvideOkHttpClientBuilder(module, cacheProvider, loggingInterceptorProvider, requestInterceptorProvider, curlInterceptorProvider, certificatePinnerProvider);
    }
}
