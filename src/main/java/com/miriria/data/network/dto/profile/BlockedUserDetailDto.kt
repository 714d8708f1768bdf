/*
 * Maps the blockedByUser and blockedUser arrays to UserDataDto lists.
 */
package com.miriria.data.network.dto.profile

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Lists default to empty when a key is absent.
 */
@Keep
data class BlockedUserDetailDto(
    @SerializedName("blockedByUser")
    val blockedByUser: List<UserDataDto> = listOf(),
    @SerializedName("blockedUser")
    val blockedUser: List<UserDataDto> = listOf()
)
