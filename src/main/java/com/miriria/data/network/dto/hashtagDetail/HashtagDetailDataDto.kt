/*
 * Wraps the "hashtag" object of a hashtag-detail result as HashtagDetailsDataDto; a missing key
 * leaves null.
 */
package com.miriria.data.network.dto.hashtagDetail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class HashtagDetailDataDto(
    @SerializedName("hashtag") val hashtag: HashtagDetailsDataDto? = null
)
