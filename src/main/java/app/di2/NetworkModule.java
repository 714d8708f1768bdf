/*
 * Builds the HTTP stack in layers: small methods make the pinner, cache and interceptors, one
 * method assembles them into an OkHttp builder, another turns that builder into a Retrofit with
 * RxJava2 and Gson support, and the last creates the ApiService from it. The factories in this
 * package call these methods and pass each result to the next layer.
 */
package app.di2;

import android.app.Application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.network.ServerErrorInterceptor;

import interceptor.CurlLoggingInterceptor;

import kotlin.jvm.internal.Intrinsics;

import network.api.ApiService;

import okhttp3.Cache;
import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the HTTP stack: certificate pinning, cache, interceptors, the OkHttp client builder and Retrofit.
 */
public final class NetworkModule {

    private final String baseUrl = "https://www.teamsite.example/";
    private final int readTimeoutSeconds = 60;
    private final int writeTimeoutSeconds = 60;
    private final int connectTimeoutSeconds = 10;
    /**
     * 50 * 1024 * 1024 gives 52,428,800 bytes; the product fits in int before it is widened to
     * long.
     */
    private final long cacheSize = 50 * 1024 * 1024;

    public CertificatePinner certificatePinner(FirebaseRemoteConfig firebaseRemoteConfig) {
        String pinValue = firebaseRemoteConfig.getString("ssl_pin");
        // Intrinsics.checkNotNull throws NullPointerException if the config returns null, so only
        // an empty string reaches the fallback below.
        Intrinsics.checkNotNull(pinValue);
        // Fall back to the built-in pin when remote config has none
        if (pinValue.length() == 0) {
            pinValue = "C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=";
        }
        // String.format receives a one-element Object array as its arguments, so a pin of abc=
        // becomes sha256/abc=; the ** pattern covers the domain and its subdomains at any depth,
        // and connections to those hosts fail when no key in the server's chain matches this
        // single pin.
        return new CertificatePinner.Builder()
                .add("**.teamsite.example", new String[]{String.format("sha256/%s", Arrays.copyOf(new Object[]{pinValue}, 1))})
                .build();
    }

    public ServerErrorInterceptor requestInterceptor() {
        return new ServerErrorInterceptor();
    }

    public Cache cache2(Application context) {
        File cacheDir = context.getCacheDir();
        return new Cache(cacheDir, cacheSize);
    }

    public HttpLoggingInterceptor loggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        return httpLoggingInterceptor;
    }

    public ApiService apiService(Retrofit retrofit) {
        Object service = retrofit.create(ApiService.class);
        return (ApiService) service;
    }

    public OkHttpClient.Builder okHttpClientBuilder(
            Cache dataCache,
            HttpLoggingInterceptor httpLoggingInterceptor,
            ServerErrorInterceptor requestInterceptor,
            CurlLoggingInterceptor curlLoggingInterceptor,
            CertificatePinner certificatePinner) {
        // Connecting waits at most 10 seconds, while reads and writes may each take up to 60
        // seconds.
        OkHttpClient.Builder writeTimeout = new OkHttpClient.Builder()
                .cache(dataCache)
                .certificatePinner(certificatePinner)
                .connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
        // Application interceptors run in the order added, so the logging interceptor sees each
        // request first and the ServerErrorInterceptor sees each response first.
        return writeTimeout.addInterceptor(httpLoggingInterceptor).addInterceptor(curlLoggingInterceptor).addInterceptor(requestInterceptor);
    }

    public Retrofit retrofit(OkHttpClient.Builder httpClient) {
        // httpClient.build() makes a new OkHttpClient on every call, so each Retrofit gets its own
        // client from the shared builder settings.
        Retrofit build = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        return build;
    }

    public CurlLoggingInterceptor curlLoggingInterceptor() {
        return new CurlLoggingInterceptor("cURL");
    }
}
