/*
 * Gson model for one notification setting, binding each property to its annotated JSON key;
 * eventName alone uses a camelCase key.
 */
package com.telvora.repository.models.api.notificationsettings

import com.google.gson.annotations.SerializedName

/**
 * Callers must pass assetType and eventName; other fields default to null.
 */
data class NotificationSettingsItem(
    @SerializedName("asset_type")
    val assetType: Int,
    @SerializedName("event_id")
    val eventID: String?=null,
    @SerializedName("eventName")
    val eventName: String,
    @SerializedName("lang_code")
    val langCode: String?=null,
    @SerializedName("login_required")
    val loginRequired: Int?=null,
    @SerializedName("tags")
    val tags: String?=null,
    @SerializedName("is_active")
    val isActive : Boolean?=null
)
