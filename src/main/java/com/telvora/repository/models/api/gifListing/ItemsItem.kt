/*
 * Holds one listing entry as Gson reads it from JSON. Each property binds to its @SerializedName
 * key, not its Kotlin name.
 */
package com.telvora.repository.models.api.gifListing

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so missing keys stay null. gifCreatedDate is read from the
 * "photobooth_date" key, and isGifCreated is an Int rather than a Boolean.
 */
data class ItemsItem(
    @SerializedName("gallery_path")
    val galleryPath: String? = null,
    @SerializedName("thumbnail")
    val thumbnail: String? = null,
    @SerializedName("gallery_type")
    val galleryType: Int? = null,
    @SerializedName("reason_desc")
    val reasonDesc: String? = null,
    @SerializedName("gallery_name")
    val galleryName: String? = null,
    @SerializedName("season_id")
    val seasonId: Int? = null,
    @SerializedName("gallery_id")
    val galleryId: Int? = null,
    @SerializedName("gif_frame_path")
    val gifFramePath: String? = null,
    @SerializedName("is_gif_created")
    val isGifCreated: Int? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("photobooth_date")
    val gifCreatedDate: String? = null,


)
