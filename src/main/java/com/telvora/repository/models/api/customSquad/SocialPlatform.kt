/*
 * Describes one social platform entry with its name, link and thumbnail image, read by Gson from
 * snake_case JSON keys.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName

data class SocialPlatform(

    @field:SerializedName("name")
    val name: String,

    @field:SerializedName("url")
    val url: String,

    @field:SerializedName("thumbnail_image")
    val thumbnailImage: String
)
