/*
 * Gson wrapper for the notification_settings array, which stays null when the key is missing.
 */
package com.telvora.repository.models.api.notificationsettings

import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(
    @SerializedName("notification_settings")
    val notificationSettings: List<NotificationSettingsItem>?=null
)
