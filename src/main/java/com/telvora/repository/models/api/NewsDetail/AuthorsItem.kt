/*
 * Gson model of one author, where user_id parses as an Int and the names as strings, all nullable.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class AuthorsItem(

	@SerializedName("user_id")
	val userId: Int? = null,

	@SerializedName("user_name")
	val userName: String? = null,

	@SerializedName("display_name")
	val displayName: String? = null
)
