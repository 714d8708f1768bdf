/*
 * Describes one asset entry, mapping snake_case JSON keys to camelCase properties that may be
 * null.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

/**
 * isCover is a string rather than a boolean, and assetOrder is Any, so callers must convert both.
 */
data class AssetMapItem(

	@SerializedName("asset_type_id")
	val assetTypeId: String? = null,

	@SerializedName("image_name")
	val imageName: String? = null,

	@SerializedName("asset_order")
	val assetOrder: Any? = null,

	@SerializedName("title_alias")
	val titleAlias: Any? = null,

	@SerializedName("image_path")
	val imagePath: String? = null,

	@SerializedName("is_cover")
	val isCover: String? = null,

	@SerializedName("asset_id")
	val assetId: String? = null
)
