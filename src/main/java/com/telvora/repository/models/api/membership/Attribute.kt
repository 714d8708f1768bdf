/*
 * Maps one membership attribute from JSON, pairing a specification name with an attribute name and
 * its numeric id.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

data class Attribute(

	@SerializedName("specification_name")
	val specificationName: String? = null,

	@SerializedName("attribute_name")
	val attributeName: String? = null,

	@SerializedName("attribute_specification_id")
	val attributeSpecificationId: Int? = null
)
