/*
 * Wraps the data array of DataItem entries; stays null when the key is absent.
 */
package com.telvora.repository.models.api.emojisdetail

import com.google.gson.annotations.SerializedName

data class Content(

	@field:SerializedName("data")
	val data: List<DataItem>? = null
)
