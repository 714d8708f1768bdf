/*
 * Uses the same two keys as BlockedUserDetailDto, but each entry is a plain string rather than a
 * UserDataDto.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BlockedUserDto(
    @SerializedName("blockedByUser")
    val blockedByUser: List<String>? = listOf(),
    @SerializedName("blockedUser")
    val blockedUser: List<String>? = listOf()
)
