/*
 * Groups the data, entitydata and discount lists of a membership payload; an absent list stays
 * null.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

data class Content(

	@SerializedName("data")
	val data: List<DataItem>? = null,

	@SerializedName("entitydata")
	val entitydata: List<EntitydataItem>? = null,

	@SerializedName("discount")
	val discount: List<DiscountItem>? = null
)
