/*
 * Holds a name and a numeric id that Gson decodes from JSON; each stays null when its key is
 * absent.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

data class MembershipCardItem(
    @field:SerializedName("specification_name")
    val specificationName: String? = null,
    @field:SerializedName("product_attribute_specification_id")
    val productAttributeSpecificationId: Int? = null
)
