/*
 * Maps one entity's role id, display name and canonical URL, each null when absent.
 */
package com.telvora.repository.models.api.NewsDetail

import com.google.gson.annotations.SerializedName

data class EntitiesItem(

	@SerializedName("entity_role_map_id")
	val entityRoleMapId: Int? = null,

	@SerializedName("ent_display_name")
	val entDisplayName: String? = null,

	@SerializedName("canonical_url")
	val canonicalUrl: String? = null
)
