/*
 * Wraps the "entities" JSON array of EntitiesItem, which is null when the key is missing.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class EntityData(

	@SerializedName("entities")
	val entities: List<EntitiesItem>? = null

)
