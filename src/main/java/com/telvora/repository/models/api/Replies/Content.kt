/*
 * Holds the list of reply items that Gson reads from a JSON "replies" array; it stays null when
 * that key is absent.
 */
package com.telvora.repository.models.api.Replies

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("replies")
    val replies: List<RepliesItem>? = null
)
