/*
 * Builds an OkHttp client with only an HTTP logging interceptor and 30-second write, connect and
 * read timeouts, and with no auth interceptor or authenticator. Logging is switched on and
 * levelled by the same two Koin properties, read again on each invocation.
 */
package app.di4

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoggingOkHttpClientProvider : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val httpLoggingInterceptor = HttpLoggingInterceptor()

        // getPropertyOrNull returns null when the flag is absent, and "true".equals(null) is
        // false, so logging defaults to NONE.
        if("true".equals(scope.getPropertyOrNull("miriria_http_log_enable"), ignoreCase = true)) {
            val httpLogLevel = scope.getProperty<String>("miriria_http_log_level").toInt()

            // For example, "3" parses to 3 and selects BODY, "4" selects HEADERS and "9" falls to
            // NONE. A value of "abc" already threw in toInt.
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

        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor)
        okHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.connectTimeout(30, TimeUnit.SECONDS)
        okHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS)

        val okHttpClient = okHttpClientBuilder.build()
        return okHttpClient
    }
}
