/*
 * Wraps a nullable list of AuthorsItem records, null by default.
 */
package com.telvora.repository.models.api.videodetail

data class Authodata(
    val authors: List<AuthorsItem>? = null
)
