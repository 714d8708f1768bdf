/*
 * Holds one entity record, with many fields given under both camelCase and snake_case names.
 */
package com.telvora.repository.models.api.videodetail

data class EntitydataItem(
    val isVisible: String? = null,
    val entityRoleMapId: String? = null,
    val name: String? = null,
    val isLang: Any? = null,
    val assetId: Any? = null,
    val canonical: Any? = null,
    val priority: String? = null,
    val entDispName: Any? = null,
    val isLinkable: String? = null,
    val is_lang: String = "",
    val asset_id: String? = null,
    val is_visible: String = "",
    val entity_code: String? = null,
    val is_linkable: String = "",
    val ent_disp_name: String = "",
    val entity_role_map_id: String = ""
)
