/*
 * Request body naming a user to block, or to unblock when block is false.
 */
package app.dto

import com.google.gson.annotations.SerializedName

data class BlockUserReqDto(
    @SerializedName("blockUserId") val blockUserId: String,
    @SerializedName("block") val block: Boolean,
)
