/*
 * Holds one entry of an emoji-detail JSON response as parsed by Gson, where each SerializedName
 * ties a snake_case key to a camelCase property. The type is recursive: the items list holds
 * further entries of the same shape, so one parse yields a whole tree.
 */
package com.telvora.repository.models.api.emojisdetail

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so Kotlin emits a no-argument constructor and
 * any key missing from the JSON stays null. The download image width and height are held as
 * strings, not numbers.
 */
data class ItemsItem(

@SerializedName("cnt")
val cnt: Int? = null,

@SerializedName("name")
val name: String? = null,

@SerializedName("secondary_ent_id")
val secondaryEntId: Int? = null,

@SerializedName("items")
val items: List<ItemsItem>? = null,

@SerializedName("download_file_id")
val downloadFileId: Int? = null,

@SerializedName("download_img_height")
val downloadImgHeight: String? = null,

@SerializedName("download_title")
val downloadTitle: String? = null,

@SerializedName("download_description")
val downloadDescription: String? = null,

@SerializedName("download_file_type")
val downloadFileType: Int? = null,

@SerializedName("asset_file_id")
val assetFileId: Int? = null,

@SerializedName("primary_ent_id")
val primaryEntId: Int? = null,

@SerializedName("title")
val title: String? = null,

@SerializedName("secondary_ent_name")
val secondaryEntName: String? = null,

@SerializedName("asset_title")
val assetTitle: String? = null,

@SerializedName("asset_description")
val assetDescription: String? = null,

@SerializedName("download_file_path")
val downloadFilePath: String? = null,

@SerializedName("asset_file_path")
val assetFilePath: String? = null,

@SerializedName("rn")
val rn: Int? = null,

@SerializedName("download_id")
val downloadId: Int? = null,

@SerializedName("download_img_width")
val downloadImgWidth: String? = null,

@SerializedName("asset_file_name")
val assetFileName: String? = null,

@SerializedName("download_file_name")
val downloadFileName: String? = null
)
