/*
 * Carries the SEO fields of a news-detail response, each mapped by Gson from its SerializedName
 * key.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

/**
 * Keywords, descriptions and titles are String?, while the other properties are Any? and take
 * whatever JSON value arrives; absent keys stay null.
 */
data class Seo(

	@field:SerializedName("meta_fields")
	val metaFields: Any? = null,

	@field:SerializedName("meta_robots")
	val metaRobots: Any? = null,

	@field:SerializedName("keywords")
	val keywords: String? = null,

	@field:SerializedName("meta_desc")
	val metaDesc: String? = null,

	@field:SerializedName("custom_meta")
	val customMeta: String? = null,

	@field:SerializedName("canonical_url")
	val canonicalUrl: Any? = null,

	@field:SerializedName("browser_title")
	val browserTitle: String? = null,

	@field:SerializedName("focus_key")
	val focusKey: Any? = null
)
