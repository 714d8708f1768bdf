/*
 * Holds an image post reply parsed by Gson, with each key left null when it is absent.
 */
package com.telvora.repository.models.api.ImagePost

import com.google.gson.annotations.SerializedName

/**
 * The Any fields take whatever JSON type arrives, so callers must check the type before using
 * them.
 */
data class ImagePostResponse(

	@SerializedName("imgdomain")
	val imgdomain: String? = null,

	@SerializedName("imageName")
	val imageName: String? = null,

	@SerializedName("imageId")
	val imageId: Any? = null,

	@SerializedName("imagePath")
	val imagePath: String? = null,

	@SerializedName("description")
	val description: Any? = null,

	@SerializedName("title")
	val title: Any? = null
)
