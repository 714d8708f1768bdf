package com.miriria.data.network.dto.creator.addMusic

import androidx.annotation.Keep
import com.miriria.data.network.dto.baseResponse.BaseResponseDto
import com.google.gson.annotations.SerializedName

/** One page of the sound library (v1/sound/list): the sounds under "result" and the paging. */
@Keep
data class AddMusicResDto(
    @SerializedName("page") val page: Int? = null,
    @SerializedName("perPage") val perPage: Int? = null,
    @SerializedName("total") val total: Int? = null,
    @SerializedName("result") val data: List<MusicDto>? = null
) : BaseResponseDto()

/** One sound a video can be recorded over. */
@Keep
data class MusicDto(
    @SerializedName("soundUrl") val soundUrl: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("duration") val duration: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
)
