/*
 * Holds a team's links on five social platforms. Gson reads each one from the JSON key named in
 * its annotation into a SocialPlatform.
 */
package com.telvora.repository.models.api.customSquad

import com.google.gson.annotations.SerializedName

data class Social(

    @field:SerializedName("twitter")
    val twitter: SocialPlatform,

    @field:SerializedName("facebook")
    val facebook: SocialPlatform,

    @field:SerializedName("instagram")
    val instagram: SocialPlatform,

    @field:SerializedName("linkedin")
    val linkedin: SocialPlatform,

    @field:SerializedName("youtube")
    val youtube: SocialPlatform
) {
}
