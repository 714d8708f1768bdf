/*
 * Holds one news item's detail as Gson parses it from a JSON object, with each property filled
 * from the snake_case key named in its SerializedName annotation. The nested lists and the seo
 * object are parsed into AuthorDataItem, EntitydataItem, AssetMapItem and Seo in the same way. No
 * code here reads or changes the values once they are built.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key that is absent from the JSON leaves
 * its property null. Because every parameter has a default, Kotlin also emits a no-argument
 * constructor, which Gson can call before it sets the fields. The field: target puts each
 * annotation on the backing field, which is where Gson reads it. Properties typed Any? take
 * whatever Gson builds for an untyped value, such as a String, a Double for any number, a Boolean,
 * a map or a list, so callers must check the type before they use it.
 */
data class Data(

	@field:SerializedName("country")
	val country: Any? = null,

	@field:SerializedName("content_provider_name")
	val contentProviderName: Any? = null,

	@field:SerializedName("version_number")
	val versionNumber: Any? = null,

	@field:SerializedName("created_by_name")
	val createdByName: Any? = null,

	@field:SerializedName("content_source_link")
	val contentSourceLink: Any? = null,

	@field:SerializedName("mobile_desc_text")
	val mobileDescText: Any? = null,

	@field:SerializedName("short_url")
	val shortUrl: Any? = null,

	@field:SerializedName("title_alias")
	val titleAlias: Any? = null,

	@field:SerializedName("is_trashed")
	val isTrashed: String? = null,

	@field:SerializedName("asset_meta")
	val assetMeta: List<Any?>? = null,

	@field:SerializedName("image_file_name")
	val imageFileName: String? = null,

	@field:SerializedName("content_source_id")
	val contentSourceId: String? = null,

	@field:SerializedName("slug_url")
	val slugUrl: String? = null,

	@field:SerializedName("edited_by_name")
	val editedByName: Any? = null,

	@field:SerializedName("author_data")
	val authorData: List<AuthorDataItem>? = null,

	@field:SerializedName("imagedata")
	val imagedata: Any? = null,

	@field:SerializedName("modified_date")
	val modifiedDate: Any? = null,

	@field:SerializedName("created_by")
	val createdBy: String? = null,

	@field:SerializedName("entitydata")
	val entitydata: List<EntitydataItem>? = null,

	@field:SerializedName("checked_out_by")
	val checkedOutBy: Any? = null,

	@field:SerializedName("author_url")
	val authorUrl: Any? = null,

	@field:SerializedName("guid")
	val guid: String? = null,

	@field:SerializedName("show_in_mobile")
	val showInMobile: Any? = null,

	@field:SerializedName("image_id")
	val imageId: String? = null,

	@field:SerializedName("show_copyright")
	val showCopyright: Any? = null,

	@field:SerializedName("edited_by")
	val editedBy: String? = null,

	@field:SerializedName("status")
	val status: String? = null,

	@field:SerializedName("parent_article_title")
	val parentArticleTitle: Any? = null,

	@field:SerializedName("order_number")
	val orderNumber: Any? = null,

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("article_id")
	val articleId: String? = null,

	@field:SerializedName("intro_text")
	val introText: String? = null,

	@field:SerializedName("short_title")
	val shortTitle: String? = null,

	@field:SerializedName("full_text")
	val fullText: String? = null,

	@field:SerializedName("checked_out_by_name")
	val checkedOutByName: Any? = null,

	@field:SerializedName("asset_type")
	val assetType: String? = null,

	@field:SerializedName("place")
	val place: Any? = null,

	@field:SerializedName("seo")
	val seo: Seo? = null,

	@field:SerializedName("slug_title")
	val slugTitle: Any? = null,

	@field:SerializedName("browser_title")
	val browserTitle: String? = null,

	@field:SerializedName("author_text")
	val authorText: Any? = null,

	@field:SerializedName("asset_map")
	val assetMap: List<AssetMapItem>? = null,

	@field:SerializedName("focus_by_keywords")
	val focusByKeywords: Any? = null,

	@field:SerializedName("image_thumb")
	val imageThumb: Any? = null,

	@field:SerializedName("parent_article_id")
	val parentArticleId: Any? = null,

	@field:SerializedName("highlights")
	val highlights: Any? = null,

	@field:SerializedName("image_path")
	val imagePath: String? = null,

	@field:SerializedName("created_date")
	val createdDate: Any? = null,

	@field:SerializedName("published_date")
	val publishedDate: String? = null,

	@field:SerializedName("show_in_web")
	val showInWeb: Any? = null
)
