/*
 * Wraps the "data" JSON object, which stays null when the key is absent.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class Content(

	@SerializedName("data")
	val data: Data? = null
)
