/*
 * Top-level news-detail response, filled by Gson through the SerializedName keys, with typed
 * properties for entity, NextPrev, content and Authodata parts and Any? for the rest.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

/**
 * A missing status key leaves status null rather than zero.
 */
data class NewsDetailData(

	@field:SerializedName("ImagesData")
	val imagesData: Any? = null,

	@field:SerializedName("meta")
	val meta: Any? = null,

	@field:SerializedName("EntityData")
	val entityData: EntityData? = null,

	@field:SerializedName("RelatedArticle")
	val relatedArticle: Any? = null,

	@field:SerializedName("NextPrev")
	val nextPrev: NextPrev? = null,

	@field:SerializedName("message")
	val message: Any? = null,

	@field:SerializedName("content")
	val content: Content? = null,

	@field:SerializedName("Authodata")
	val authodata: Authodata? = null,

	@field:SerializedName("status")
	val status: Int? = null
)
