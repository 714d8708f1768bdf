/*
 * Request body for user validation, in which Gson serializes each property under its snake_case
 * key; for example, accessToken is written as access_token.
 */
package validation

import com.google.gson.annotations.SerializedName

data class UserValidationRequest(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("sdk_version")
    val sdkVersion: String,
    @SerializedName("platform")
    val appPlatform: String,
    @SerializedName("time_stamp")
    val requestTimeStamp: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("api_key")
    val apiKey: String
)
