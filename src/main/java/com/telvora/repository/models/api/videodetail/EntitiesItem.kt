/*
 * Holds an entity's numeric role-map id, display name and canonicalUrl, which is typed Any.
 */
package com.telvora.repository.models.api.videodetail

data class EntitiesItem(

    val entityRoleMapId: Int? = null,
    val entDisplayName: String? = null,
    val canonicalUrl: Any? = null
)
