/*
 * Gson wrapper that reads the JSON "data" object as an Album.
 */
package com.telvora.repository.models.api.photodetail

import com.google.gson.annotations.SerializedName

data class ContentData(

	@SerializedName("data")
	val data: Album? = null
)
