/*
 * Builds an OkHttp client with AuthInterceptor, a SessionAuthenticator over the scope's
 * TokenStorage, an HTTP logging interceptor and 30-second write, connect and read timeouts. Each
 * invocation builds a new client and reads the logging properties again. Nothing from parameters
 * is read.
 */
package app.di4

import app.auth.AuthInterceptor
import app.auth.SessionAuthenticator
import tokenstorage.TokenStorage
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AuthOkHttpClientProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        // A missing property gives null, and "true".equals(null) is false, so logging stays at
        // NONE. Matching ignores case, so "TRUE" also turns logging on.
        if("true".equals(scope.getPropertyOrNull<String>("miriria_http_log_enable"), ignoreCase = true)) {
            // With logging on, a missing level property makes Koin throw, and a non-numeric value
            // such as "abc" makes toInt throw NumberFormatException.
            val httpLogLevel = scope.getProperty<String>("miriria_http_log_level").toInt()

            // 2 gives BASIC, 3 gives BODY and 4 gives HEADERS. The value 1 and any other number,
            // such as 0 or 7, give NONE.
            when (httpLogLevel) {
                1 -> { httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE }
                2 -> { httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC }
                3 -> { httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY }
                4 -> { httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.HEADERS }
                else -> { httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE }
            }
        } else {
            httpLoggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        }

        okHttpClientBuilder.addInterceptor(AuthInterceptor(scope.get<TokenStorage>()))
        okHttpClientBuilder.authenticator(SessionAuthenticator(scope.get<TokenStorage>()))
        // Application interceptors run in the order they are added, so this one sees each request
        // after AuthInterceptor has passed it on.
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)

        val okHttpclient = okHttpClientBuilder.build()

        return okHttpclient
    }
}
