/*
 * Photo detail response root: album info under "content", image list under "ImagesData", each one
 * level deeper.
 */
package com.telvora.repository.models.api.photodetail

import com.google.gson.annotations.SerializedName

data class PhotosGalleryData(

	@SerializedName("content")
	val content: ContentData? = null,

	@SerializedName("ImagesData")
	val imagesData: PhotosGalleryContent? = null
)
