package response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The status part of every SDK API answer; error bodies carry only this part.
 */
@Keep
open class ErrorResponse(
    @SerializedName("status")
    var status: String = "",
    @SerializedName("statusMessage")
    var statusMessage: String = "",
    @SerializedName("statusCode")
    var statusCode: Int = 0
)
