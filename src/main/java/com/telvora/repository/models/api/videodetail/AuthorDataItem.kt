/*
 * Pairs a nullable actionId with a nullable authorId, both defaulting to null.
 */
package com.telvora.repository.models.api.videodetail

data class AuthorDataItem(
    val actionId: String? = null,
    val authorId: String? = null
)
