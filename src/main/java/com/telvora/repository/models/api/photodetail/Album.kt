/*
 * Gson-mapped album with an id and title; absent JSON keys leave them null.
 */
package com.telvora.repository.models.api.photodetail

import com.google.gson.annotations.SerializedName

data class Album(

	@SerializedName("album_id")
	val albumId: String? = null,
	@SerializedName("title")
	val title: String? = null
)
