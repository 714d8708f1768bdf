package com.telvora.repository.models.mapped.payloads

import com.google.gson.annotations.SerializedName

/**
 * Answer to a device mapping or notification settings post: content.status is 200 on success,
 * content.Msg otherwise says why.
 */
data class NotificationResponse(
    @SerializedName("content")
    val content: Content? = null
)
