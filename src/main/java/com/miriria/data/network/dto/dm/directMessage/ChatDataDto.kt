/*
 * Holds one chat message as Gson reads it from JSON. Each SerializedName ties a property to its
 * wire key, so "_id" fills id and "__v" fills version.
 */
package com.miriria.data.network.dto.dm.directMessage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping this class. Every parameter has a default, so Kotlin
 * also emits a no-argument constructor, and a key missing from the JSON leaves its property null.
 */
@Keep
data class ChatDataDto(
    @SerializedName("__v")
    val version: Int? = null,
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("businessId")
    val businessId: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("messageId")
    val messageId: String? = null,
    @SerializedName("projectId")
    val projectId: String? = null,
    @SerializedName("read")
    val read: Boolean? = null,
    @SerializedName("readAt")
    val readAt: Long? = null,
    @SerializedName("receiverUserId")
    val receiverUserId: String? = null,
    @SerializedName("receiverUsername")
    val receiverUsername: String? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("senderUserId")
    val senderUserId: String? = null,
    @SerializedName("senderUsername")
    val senderUsername: String? = null,
    @SerializedName("status")
    val status: String? = null
)
