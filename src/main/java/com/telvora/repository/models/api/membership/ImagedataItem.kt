/*
 * Holds one image record that Gson fills from JSON, matching each property to the snake_case key
 * in its annotation. Nothing here reads or checks the values, so callers must handle null on every
 * property.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor;
 * Gson builds the object through it, and any key missing from the JSON stays null. Properties
 * typed Any? take whatever JSON type arrives: Gson gives a number as Double, text as String and an
 * object as a map, so readers must check the type before using the value.
 */
data class ImagedataItem(
    @field:SerializedName("is_published")
    val isPublished: Int? = null,
    @field:SerializedName("published_version_number")
    val publishedVersionNumber: Int? = null,
    @SerializedName("order_number")
    val orderNumber: Any? = null,
    @SerializedName("copyright_text")
    val copyrightText: String? = null,
    @SerializedName("image_desc")
    val imageDesc: String? = null,
    @SerializedName("content_source_link")
    val contentSourceLink: Any? = null,
    @SerializedName("asset_type_id")
    val assetTypeId: Any? = null,
    @SerializedName("is_deleted")
    val isDeleted: Int? = null,
    @SerializedName("image_height")
    val imageHeight: Any? = null,
    @SerializedName("image_meta")
    val imageMeta: Any? = null,
    @SerializedName("title_alias")
    val titleAlias: String? = null,
    @SerializedName("image_guid")
    val imageGuid: String? = null,
    @SerializedName("image_caption")
    val imageCaption: String? = null,
    @SerializedName("image_ratio")
    val imageRatio: Any? = null,
    @SerializedName("image_file_name")
    val imageFileName: String? = null,
    @SerializedName("content_source_id")
    val contentSourceId: Int? = null,
    @SerializedName("is_active")
    val isActive: Int? = null,
    @SerializedName("image_size")
    val imageSize: Any? = null,
    @SerializedName("image_width")
    val imageWidth: Any? = null,
    @SerializedName("created_by")
    val createdBy: Int? = null,
    @SerializedName("image_path")
    val imagePath: String? = null,
    @SerializedName("updated_by")
    val updatedBy: Int? = null,
    @SerializedName("created_date")
    val createdDate: String? = null,
    @SerializedName("updated_date")
    val updatedDate: String? = null,
    @field:SerializedName("image_id")
    val imageId: Int? = null,
    @SerializedName("show_copyright")
    val showCopyright: Any? = null
)
