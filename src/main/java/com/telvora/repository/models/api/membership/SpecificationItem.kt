/*
 * Gson fills this single nullable property from the JSON "attribute" key.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

data class SpecificationItem(
    @SerializedName("attribute")
    val attribute: Attribute? = null
)
