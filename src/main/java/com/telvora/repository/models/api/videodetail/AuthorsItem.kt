/*
 * Holds a numeric userId and a userName, each nullable and null by default.
 */
package com.telvora.repository.models.api.videodetail

data class AuthorsItem(
    val userId: Int? = null,
    val userName: String? = null
)
