/*
 * Wraps the "authors" JSON array, and a missing key leaves the list null.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class Authodata(

	@SerializedName("authors")
	val authors: List<AuthorsItem>? = null
)
