/*
 * Answers OkHttp authentication challenges by refreshing the session once and retrying the failed
 * request. It reads the JSON statusCode of the response and calls the refresh endpoint
 * synchronously. It saves the returned tokens into TokenStorage according to login state, then
 * rebuilds the headers that AuthInterceptor adds. The synchronized authenticate method and the
 * isRefreshing flag together decide whether a challenge triggers a refresh or just resends the
 * request.
 */
package app.auth

import api.codes.ApiErrorCode
import api.codes.ApiStatusCode
import com.miriria.data.network.api.SignInSignUpApi
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.miriria.data.network.dto.login.refreshToken.RefreshTokenRequestDto
import com.google.gson.Gson
import com.google.gson.JsonParser
import device.DeviceInfo
import events.ResponseCodeEvents
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject
import tokenstorage.TokenStorage

class SessionAuthenticator(private var tokenStorage: TokenStorage) : Authenticator {
    private val signInApi by inject<SignInSignUpApi>(SignInSignUpApi::class.java, named("login_session"))
    /**
     * Starts true so the first challenge can refresh; it is cleared while refreshing and set again
     * after a successful save or in the else branch.
     */
    private var isRefreshing = true
    private val deviceInfo by inject<DeviceInfo>(DeviceInfo::class.java, named("device_information"))


    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        var deviceId = ""
        // This consumes the body, which should be a JSON object with an integer "statusCode", or
        // the error code is null.
        val errorBody = response.body?.source()?.readString(Charsets.UTF_8)
        // For example, {"statusCode": 7} gives 7, while non-JSON text, a JSON array or a missing
        // key each throw a RuntimeException and give null.
        val errorCode = try {
            val jsonObject = JsonParser.parseString(errorBody).asJsonObject
            jsonObject.get("statusCode").asInt
        } catch (e: RuntimeException) {
            null
        }
        //response should be unauthorized
        if (ApiStatusCode.UNAUTHORIZED.code == response.code && isRefreshing) {
            // Only a successful save below sets the flag back, so after any other outcome the next
            // challenge takes the else branch.
            isRefreshing = false
            if (ApiErrorCode.UNAUTHORIZED_USER.code == errorCode) {


                deviceId = runBlocking {
                    deviceInfo.getDeviceId()
                }

                //refresh token api will be called from latest response here.
                val newAccessToken = signInApi.refreshToken(
                    RefreshTokenRequestDto(
                        refreshToken = if (tokenStorage.isLoggedIn()) tokenStorage.getUserRefreshToken() ?: ""
                        else tokenStorage.getRefreshToken() ?: ""
                    )
                ).execute()
                val refreshTokenResponse = newAccessToken.body()

                when (newAccessToken.code()) {
                    // Both codes end the retry: the statusCode from the error body is published,
                    // and returning null hands the failed response back to the caller.
                    ApiStatusCode.NOT_FOUND.code, ApiStatusCode.BAD_REQUEST.code -> {
                        val gson = Gson()
                        val errorBody = gson.fromJson(
                            newAccessToken.errorBody()?.string(),
                            BaseResponseDto::class.java
                        )

                        // A code equal to the current value is not pushed again.
                        if (ResponseCodeEvents.codesAction.value != errorBody?.statusCode) {
                            ResponseCodeEvents.codesAction.update(errorBody?.statusCode)
                        }

                        return null
                    }
                }
                // Tokens are saved only for HTTP 200 with a parsed body whose statusCode equals
                // DATA_FOUND; otherwise the retry below reuses the stored tokens.
                if ((newAccessToken.code() == 200) && (refreshTokenResponse != null) && (ApiErrorCode.DATA_FOUND.code == refreshTokenResponse.statusCode)) {
                    if (tokenStorage.isLoggedIn()) {
                        // For a logged-in user, data.token becomes the user access token and
                        // data.accessToken becomes the user refresh token.
                        tokenStorage.saveAccessToken(newAccessToken.body()?.data?.token.orEmpty())
                        tokenStorage.saveUserRefreshToken(newAccessToken.body()?.data?.accessToken)
                    } else {
                        tokenStorage.saveGuestToken(newAccessToken.body()?.data?.guestToken ?: "")
                        tokenStorage.saveRefreshToken(newAccessToken.body()?.data?.accessToken ?: "")
                    }
                    isRefreshing = true

                }

                //attach new access token to failed request and retry the api call.
                return response.request.newBuilder().apply {
                    if (tokenStorage.isLoggedIn()) {
                        header(
                            "Authorization",
                            "Bearer ${tokenStorage.getUserAccessToken()}"
                        )
                    } else {
                        header("guest_token", "${tokenStorage.getGuestToken()}")
                    }
                    header("sdk-version", deviceInfo.getSdkVersion())
                    header("app-platform", deviceInfo.getAppPlatform())
                    header("client-id", "${tokenStorage.getClientId()}")
                    header("request-timestamp", "${System.currentTimeMillis()}")
                    header("device-id", deviceId)
                }.build()
            } else {
                return null
            }


        } else {
            // Reached when the code differs or isRefreshing is false; the flag is reset and the
            // original request is resent as built.
            isRefreshing = true
            return response.request.newBuilder().build()
        }
    }

}
