/*
 * Wraps the city list reply: only content is typed, leading through Content to CitiesItem entries,
 * while status stays an integer.
 */
package com.telvora.repository.models.api.cities

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any receive maps, lists, strings or doubles from Gson as the JSON dictates.
 */
data class CityResponse(

	@SerializedName("ImagesData")
	val imagesData: Any? = null,

	@SerializedName("meta")
	val meta: Any? = null,

	@SerializedName("EntityData")
	val entityData: Any? = null,

	@SerializedName("RelatedArticle")
	val relatedArticle: Any? = null,

	@SerializedName("NextPrev")
	val nextPrev: Any? = null,

	@SerializedName("message")
	val message: Any? = null,

	@SerializedName("content")
	val content: Content? = null,

	@SerializedName("Authodata")
	val authodata: Any? = null,

	@SerializedName("status")
	val status: Int? = null,

	@SerializedName("ApplicationDomain")
	val applicationDomain: Any? = null
)
