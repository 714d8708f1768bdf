package com.miriria.data.network.dto.dm

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The body of the read and delete calls of a direct-message room: the room's id. */
@Keep
data class DeleteRequestDto(
    @SerializedName("roomId") val roomId: String? = null
)
