/*
 * Describes one entry of the emoji content list, which Gson fills by matching each field to its
 * SerializedName key.
 */
package com.telvora.repository.models.api.Emojis

import com.google.gson.annotations.SerializedName

/**
 * All fields default to null, so missing keys stay null; items is typed Any, so callers must check
 * its runtime type.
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
    val items: Any? = null,

    @field:SerializedName("asset_file_name")
    val assetFileName: String? = null,
)
