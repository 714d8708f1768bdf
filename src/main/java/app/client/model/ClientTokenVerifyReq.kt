package app.client.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin Data class equivalent class
 * @param accessToken is String type
 * @param env is String type
 */
data class ClientTokenVerifyReq(

    @SerializedName("accessToken")
    var accessToken: String,
    @SerializedName("env")
    var env: String
)
