package ec

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A host's client token, to sign its user in.
 */
@Keep
data class ClientTokenVerifyRequestDto(
    @SerializedName("token")
    val token: String
)
