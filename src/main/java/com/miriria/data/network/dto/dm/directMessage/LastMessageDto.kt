package com.miriria.data.network.dto.dm.directMessage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The last message of a direct-message room, as the room list shows it. */
@Keep
data class LastMessageDto(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("businessId") val businessId: String? = null,
    @SerializedName("createdAt") val createdAt: Long? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("messageId") val messageId: String? = null,
    @SerializedName("projectId") val projectId: String? = null,
    @SerializedName("receiverUserId") val receiverUserId: String? = null,
    @SerializedName("receiverUsername") val receiverUsername: String? = null,
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("senderUserId") val senderUserId: String? = null,
    @SerializedName("senderUsername") val senderUsername: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("read") val readStatus: Boolean? = null
)
