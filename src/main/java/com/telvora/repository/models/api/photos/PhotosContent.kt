/*
 * Photo list payload: the JSON "items" array read as PhotosItemsItem entries.
 */
package com.telvora.repository.models.api.photos

import com.google.gson.annotations.SerializedName

data class PhotosContent(

	@SerializedName("items")
	val items: List<PhotosItemsItem>? = null
)
