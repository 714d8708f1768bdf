/*
 * Holds one text entry of a Notification, and all three values may be null.
 */
package com.telvora.repository.models.api.videodetail

data class NotificationTextItem(
    val clientId: String? = null,
    val title: String? = null,
    val payloadData: String? = null
)
