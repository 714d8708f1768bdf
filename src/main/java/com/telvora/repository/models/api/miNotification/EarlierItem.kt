package com.telvora.repository.models.api.miNotification

import com.google.gson.annotations.SerializedName

/**
 * One notification group: the raw user entries, split by the mapper into reactions and replies,
 * the entry that stands for the group and its time.
 */
data class EarlierItem(
	@SerializedName("user_data")
	val userData: List<UserDataItem>? = null,
	var reactions: List<UserDataItem?>? = null,
	var replies: List<UserDataItem?>? = null,
	var notificationData: UserDataItem? = null,
	var notificationDateMillis: Long? = null
)
