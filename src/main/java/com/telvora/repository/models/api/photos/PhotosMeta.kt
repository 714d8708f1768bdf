/*
 * Response metadata: pagination details under "pagination" and an untyped "message" value.
 */
package com.telvora.repository.models.api.photos

import com.google.gson.annotations.SerializedName

data class PhotosMeta(

	@SerializedName("pagination")
	val Pagination: PhotosPagination? = null,

	@SerializedName("message")
	val message: Any? = null
)
