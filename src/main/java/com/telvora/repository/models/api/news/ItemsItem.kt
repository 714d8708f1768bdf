package com.telvora.repository.models.api.news

import com.google.gson.annotations.SerializedName
import java.io.Serializable
/**
 * One news card of a listing page, with the same keys as a video card.
 */

data class ItemsItem(
    @SerializedName("total_assets") val totalAssets: Any? = null,
    @SerializedName("user_name") val userName: String? = null,
    @SerializedName("is_published") val isPublished: Int? = null,
    @SerializedName("primary_entity_name") val primaryEntityName: String? = null,
    @SerializedName("published_version_number") val publishedVersionNumber: Int? = null,
    @SerializedName("order_number") val orderNumber: Any? = null,
    @SerializedName("show_in_app") val showInApp: Int? = null,
    @SerializedName("asset_id") val assetId: Int? = null,
    @SerializedName("secondary_entity_name") val secondaryEntityName: String? = null,
    @SerializedName("duration") val duration: Any? = null,
    @SerializedName("asset_type_id") val assetTypeId: Int? = null,
    @SerializedName("short_title") val shortTitle: Any? = null,
    @SerializedName("asset_guid") val assetGuid: String? = null,
    @SerializedName("is_deleted") val isDeleted: Int? = null,
    @SerializedName("title_alias") val titleAlias: String? = null,
    @SerializedName("is_trashed") val isTrashed: Int? = null,
    @SerializedName("lang_curl") val langCurl: Any? = null,
    @SerializedName("pri_ent_disp_name") val priEntDispName: String? = null,
    @SerializedName("image_file_name") val imageFileName: String? = null,
    @SerializedName("asset_list_id") val assetListId: Int? = null,
    @SerializedName("secondary_entity_role_map_id") val secondaryEntityRoleMapId: Int? = null,
    @SerializedName("is_active") val isActive: Int? = null,
    @SerializedName("created_by") val createdBy: Int? = null,
    @SerializedName("tags") val tags: Any? = null,
    @SerializedName("asset_title") val assetTitle: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("updated_by") val updatedBy: Int? = null,
    @SerializedName("show_in_mobile") val showInMobile: Any? = null,
    @SerializedName("sec_ent_disp_name") val secEntDispName: String? = null,
    @SerializedName("short_desc") val shortDesc: String? = null,
    @SerializedName("created_date") val createdDate: String? = null,
    @SerializedName("updated_date") val updatedDate: String? = null,
    @SerializedName("author_id") val authorId: Int? = null,
    @SerializedName("published_date") val publishedDate: String? = null,
    @SerializedName("show_copyright") val showCopyright: Any? = null,
    @SerializedName("show_in_web") val showInWeb: Any? = null,
    @SerializedName("primary_entity_role_map_id") val primaryEntityRoleMapId: Int? = null,
    @SerializedName("content_source_id") val contentResourceId: String? = null
) : Serializable
