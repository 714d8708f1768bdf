/*
 * Assembles the HTTP stack behind ApiService. The cache, the three interceptors and a certificate
 * pinner go into an OkHttpClient.Builder, and provideRetrofit turns that builder into a client
 * under a Retrofit instance with Gson conversion and RxJava2 call adapters. The pin comes from the
 * Remote Config value active when provideCertificatePinner runs, so a later config change does not
 * affect a client already built.
 */
package app.di11

import android.app.Application

import interceptor.CurlLoggingInterceptor
import app.network.ServerErrorInterceptor

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.repository.remote.ApiService

import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {
    /**
     * Every ApiService relative path resolves against this, and Retrofit requires it to end with a
     * slash.
     */
    private val baseUrl = "https://www.team-portal.example/"
    /**
     * The three timeouts are in seconds and converted to Long when the client builder is set up.
     */
    private val readTimeoutSeconds = 60
    private val writeTimeoutSeconds = 60
    private val connectTimeoutSeconds = 10

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes, i.e. 50 MiB.
     */
    private val cacheSizeBytes: Long = 50 * 1024 * 1024

    fun provideCurlLoggingInterceptor(): CurlLoggingInterceptor {
        return CurlLoggingInterceptor("cURL")
    }

    fun provideRequestInterceptor(): ServerErrorInterceptor {
        return ServerErrorInterceptor()
    }

    fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
        val loggingInterceptor = HttpLoggingInterceptor()
        // NONE makes this interceptor log nothing although it stays in the chain; raise the level
        // to see traffic.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        return loggingInterceptor
    }

    fun provideCache(context: Application): Cache {
        // The system may clear the app cache directory under low storage, and OkHttp stores only
        // responses that HTTP cache headers allow.
        return Cache(context.cacheDir, cacheSizeBytes)
    }

    fun provideOkHttpClientBuilder(dataCache: Cache, httpLoggingInterceptor: HttpLoggingInterceptor, requestInterceptor: ServerErrorInterceptor, curlLoggingInterceptor: CurlLoggingInterceptor, certificatePinner: CertificatePinner)
            : OkHttpClient.Builder {
        // Application interceptors run in the order added on the way out, and in reverse on the
        // way back. A builder is returned so callers can still adjust it before building.
        return OkHttpClient.Builder().certificatePinner(certificatePinner)
                .cache(dataCache)
                .connectTimeout(connectTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .readTimeout(readTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .writeTimeout(writeTimeoutSeconds.toLong(), TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(curlLoggingInterceptor)
                .addInterceptor(requestInterceptor)
    }

    fun provideRetrofit(httpClient: OkHttpClient.Builder): Retrofit {
        // Each call builds a new OkHttpClient from the builder, with its own connection pool.
        return Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build()
    }

    fun provideApiService(retrofit: Retrofit): ApiService {
        // Retrofit returns a runtime proxy whose calls map onto the annotated ApiService methods.
        return retrofit.create(ApiService::class.java)
    }

    fun provideCertificatePinner(firebaseRemoteConfig: FirebaseRemoteConfig): CertificatePinner {
        // Falls back to the bundled pin when remote config provides none
        return firebaseRemoteConfig.getString("ssl_pin")
                .let {
                    return@let if (it.isEmpty()) {
                        "jQJTbIh0grw0/1TkHSumWb+Fs0Ggogr621gT3PvPKG0="
                    } else {
                        it
                    }
                }
                .let { CertificatePinner.Builder().add("**.team-portal.example", "sha256/%s".format(it)).build() }
    }
}
