/*
 * Holds one entity entry of a news-detail JSON response, filled by Gson through the SerializedName
 * keys; a key missing from the JSON leaves its property at the null default.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

/**
 * Flags such as is_visible and is_linkable stay strings, so callers compare text; the Any?
 * properties hold whatever value Gson parses there.
 */
data class EntitydataItem(

	@field:SerializedName("is_visible")
	val isVisible: String? = null,

	@field:SerializedName("entity_role_map_id")
	val entityRoleMapId: String? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("is_lang")
	val isLang: Any? = null,

	@field:SerializedName("asset_id")
	val assetId: Any? = null,

	@field:SerializedName("canonical")
	val canonical: Any? = null,

	@field:SerializedName("priority")
	val priority: String? = null,

	@field:SerializedName("ent_disp_name")
	val entDispName: Any? = null,

	@field:SerializedName("is_linkable")
	val isLinkable: String? = null
)
