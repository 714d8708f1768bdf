/*
 * Holds one item of a membership API response as Gson parses it from JSON, mapping each snake_case
 * key onto a Kotlin property. Nested arrays are parsed into lists of their own item types, while
 * date fields stay raw strings and are never parsed here.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("total_assets")
	val totalAssets: Any? = null,

	@field:SerializedName("is_published")
	val isPublished: Int? = null,

	@field:SerializedName("primary_entity_name")
	val primaryEntityName: String? = null,

	@field:SerializedName("order_number")
	val orderNumber: Any? = null,

	@field:SerializedName("show_in_app")
	val showInApp: Int? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("asset_id")
	val assetId: Int? = null,

	@field:SerializedName("product_price")
	val productPrice: Any? = null,

	@field:SerializedName("product_code")
	val productCode: String? = null,

	@field:SerializedName("secondary_entity_name")
	val secondaryEntityName: Any? = null,

	@field:SerializedName("asset_type_id")
	val assetTypeId: Int? = null,

	@field:SerializedName("title_alias")
	val titleAlias: String? = null,

	@field:SerializedName("srno")
	val srno: Int? = null,

	@field:SerializedName("product_id")
	val productId: Int? = null,

	@field:SerializedName("image_file_name")
	val imageFileName: Any? = null,

	@field:SerializedName("seo")
	val seo: Any? = null,

	@field:SerializedName("asset_list_id")
	val assetListId: Int? = null,

	@field:SerializedName("secondary_entity_role_map_id")
	val secondaryEntityRoleMapId: Any? = null,

	@field:SerializedName("skujson")
	val skujson: List<SkujsonItem>? = null,

	@field:SerializedName("customizejson")
	val customizejson: List<CustomizejsonItem>? = null,

	@field:SerializedName("count")
	val count: Int? = null,

	@field:SerializedName("imagedata")
	val imagedata: List<ImagedataItem>? = null,

	@field:SerializedName("product_guid")
	val productGuid: String? = null,

	@field:SerializedName("product_type_id")
	val productTypeId: Int? = null,

	@field:SerializedName("product_name")
	val productName: String? = null,

	@field:SerializedName("attributejson")
	val attributejson: List<AttributejsonItem>? = null,

	@field:SerializedName("entitydata")
	val entitydata: List<EntitydataItem>? = null,

	@field:SerializedName("gtin_number")
	val gtinNumber: String? = null,

	@field:SerializedName("available_start_date")
	val availableStartDate: String? = null,

	@field:SerializedName("available_end_date")
	val availableEndDate: String? = null,

	@field:SerializedName("asset_title")
	val assetTitle: String? = null,

	@field:SerializedName("manufacturer_part_number")
	val manufacturerPartNumber: String? = null,

	@field:SerializedName("image_path")
	val imagePath: Any? = null,

	@field:SerializedName("show_in_mobile")
	val showInMobile: Int? = null,

	@field:SerializedName("short_desc")
	val shortDesc: String? = null,

	@field:SerializedName("updated_date")
	val updatedDate: String? = null,

	@field:SerializedName("published_date")
	val publishedDate: String? = null,

	@field:SerializedName("show_copyright")
	val showCopyright: Any? = null,

	@field:SerializedName("show_in_web")
	val showInWeb: Int? = null,

	@field:SerializedName("primary_entity_role_map_id")
	val primaryEntityRoleMapId: Int? = null
)
