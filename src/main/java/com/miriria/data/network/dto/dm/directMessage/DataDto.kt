/*
 * Describes one chat room as Gson reads it: its ids, name, description, members, and its latest
 * message as a nested LastMessageDto.
 */
package com.miriria.data.network.dto.dm.directMessage

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Members defaults to an empty list, so a reply without "members" yields no members instead of
 * null. Every other property stays null when its key is missing.
 */
@Keep
data class DataDto(
    @SerializedName("_id")
    val id: String? = null,
    @SerializedName("businessId")
    val businessId: String? = null,
    @SerializedName("createdAt")
    val createdAt: Long? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("lastMessage")
    val lastMessage: LastMessageDto? = null,
    @SerializedName("members")
    val members: List<MemberDto> = emptyList(),
    @SerializedName("projectId")
    val projectId: String? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("roomName")
    val roomName: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("updatedAt")
    val updatedAt: Long? = null,
    @SerializedName("__v")
    val version: Int? = null
)
