package com.telvora.repository.models.api.miNotification

import com.google.gson.annotations.SerializedName

/**
 * The new and the earlier notifications.
 */
data class Content(
	@SerializedName("new")
	val new: List<EarlierItem>? = null,
	@SerializedName("earlier")
	val earlier: List<EarlierItem>? = null
)
