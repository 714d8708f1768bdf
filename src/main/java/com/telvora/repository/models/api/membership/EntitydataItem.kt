/*
 * Holds one JSON record decoded by Gson, where each absent key leaves its property null.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

/**
 * isVisible and isLinkable stay as raw Int values rather than Boolean, and canonicalUrl is Any?,
 * so its runtime type follows the JSON.
 */
data class EntitydataItem(

	@field:SerializedName("is_visible")
	val isVisible: Int? = null,

	@field:SerializedName("entity_role_map_id")
	val entityRoleMapId: Int? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("priority")
	val priority: Int? = null,

	@field:SerializedName("canonical_url")
	val canonicalUrl: Any? = null,

	@field:SerializedName("is_linkable")
	val isLinkable: Int? = null
)
