/*
 * Holds the gallery's images from the JSON "items" array, null when absent.
 */
package com.telvora.repository.models.api.photodetail

import com.google.gson.annotations.SerializedName

data class PhotosGalleryContent(

	@SerializedName("items")
	val items: List<PhotosGalleryItems>? = null
)
