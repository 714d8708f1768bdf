package com.telvora.repository.models.api.news

import com.google.gson.annotations.SerializedName

/**
 * One page of news; items is null when the key is missing.
 */
data class Content(
	@SerializedName("items")
	val items: List<ItemsItem>? = null
)
