/*
 * One gallery image as Gson maps it: path, file name and id, all strings and each null when its
 * key is missing.
 */
package com.telvora.repository.models.api.photodetail

import com.google.gson.annotations.SerializedName

data class PhotosGalleryItems(

	@SerializedName("image_path")
	val imagePath: String? = null,

	@SerializedName("image_file_name")
	val imageFileName: String? = null,

	@SerializedName("image_id")
	val image_id: String? = null
)
