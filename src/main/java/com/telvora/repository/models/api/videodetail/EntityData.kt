/*
 * Wraps a nullable list of EntitiesItem records, null by default.
 */
package com.telvora.repository.models.api.videodetail

data class EntityData(
    val entities: List<EntitiesItem>? = null
)
