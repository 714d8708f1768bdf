package com.telvora.repository.models.api.videos

import com.google.gson.annotations.SerializedName

/**
 * One page of videos; items is null when the key is missing.
 */
data class VideosContent(
	@SerializedName("items")
	val items: List<VideosItemsItem>? = null
)
