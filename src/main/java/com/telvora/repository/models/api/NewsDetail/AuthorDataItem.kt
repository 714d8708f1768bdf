/*
 * Pairs an action id with an author id, both kept as strings and null if absent.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class AuthorDataItem(

	@SerializedName("action_id")
	val actionId: String? = null,

	@SerializedName("author_id")
	val authorId: String? = null
)
