/*
 * Photo list response root; only meta, content and status get model types, the other keys are kept
 * loosely.
 */
package com.telvora.repository.models.api.photos

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? take whatever JSON arrives, which Gson turns into generic maps, lists, strings
 * or doubles.
 */
data class PhotosData(

	@SerializedName("ImagesData")
	val imagesData: Any? = null,

	@SerializedName("meta")
	val meta: PhotosMeta? = null,

	@SerializedName("EntityData")
	val entityData: Any? = null,

	@SerializedName("RelatedArticle")
	val relatedArticle: Any? = null,

	@SerializedName("NextPrev")
	val nextPrev: Any? = null,

	@SerializedName("message")
	val message: Any? = null,

	@SerializedName("content")
	val content: PhotosContent? = null,

	@SerializedName("Authodata")
	val authodata: Any? = null,

	@SerializedName("status")
	val status: Int? = null
)
