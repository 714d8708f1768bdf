/*
 * Describes one data entry: a primary entity's name and id, a canonical string, an asset file's
 * path and name, and nested items.
 */
package com.telvora.repository.models.api.emojisdetail

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so JSON keys that are absent stay null.
 */
data class DataItem(

	@field:SerializedName("primary_ent_name")
	val primaryEntName: String? = null,

	@field:SerializedName("canonical")
	val canonical: String? = null,

	@field:SerializedName("primary_ent_id")
	val primaryEntId: Int? = null,

	@field:SerializedName("asset_file_path")
	val assetFilePath: String? = null,

	@field:SerializedName("items")
	val items: List<ItemsItem>? = null,

	@field:SerializedName("asset_file_name")
	val assetFileName: String? = null
)
