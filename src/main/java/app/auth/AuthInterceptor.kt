/*
 * Adds authentication and device headers to each outgoing request before passing it down the
 * OkHttp chain. The login flag in TokenStorage chooses between a Bearer user access token and a
 * guest token. SessionAuthenticator rebuilds the same header set when it retries after a refresh.
 */
package app.auth

import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import tokenstorage.TokenStorage

class AuthInterceptor(private val tokenStorage: TokenStorage) : Interceptor {

    private val deviceInfo by inject<DeviceInfo>(DeviceInfo::class.java, named("device_information"))


    override fun intercept(chain: Interceptor.Chain): Response {
        // device id is fetched before the headers are built
        val deviceId = runBlocking {
            deviceInfo.getDeviceId()
        }

        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()

        if (tokenStorage.isLoggedIn()) {
            // A null token is interpolated as the text null, and header() replaces any existing
            // value with the same name.
            requestBuilder.header("Authorization", "Bearer ${tokenStorage.getUserAccessToken()}")
        } else {
            requestBuilder.header("guest_token", "${tokenStorage.getGuestToken()}")

        }
        requestBuilder.header("sdk-version", deviceInfo.getSdkVersion())
        requestBuilder.header("app-platform", deviceInfo.getAppPlatform())
        requestBuilder.header("client-id", "${tokenStorage.getClientId()}")
        requestBuilder.header("request-timestamp", "${System.currentTimeMillis()}")
        requestBuilder.header("device-id", deviceId)
        return chain.proceed(requestBuilder.build())
    }
}
