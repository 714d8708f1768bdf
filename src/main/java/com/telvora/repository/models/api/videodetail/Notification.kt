/*
 * Holds a notification record as plain immutable data, with every property nullable and defaulting
 * to null.
 */
package com.telvora.repository.models.api.videodetail

/**
 * notificationText may be null, and so may each item inside it, so readers must check both levels.
 */
data class Notification(
    val assetType: String? = null,
    val notificationID: String? = null,
    val triggerID: String? = null,
    val eventID: String? = null,
    val sportID: Int? = null,
    val notificationText: List<NotificationTextItem?>? = null,
    val operationType: String? = null,
    val leagueID: String? = null,
    val thumbnail: String? = null,
    val deepLinkInfo: String? = null,
    val languageID: Int? = null,
    val objectImageID: String? = null
)
