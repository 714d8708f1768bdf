/*
 * Immutable user record whose five fields are all required, non-null strings.
 */
package com.miriria.domain.entities.creator.tagUser

import androidx.annotation.Keep

@Keep
data class TaggedUser(
    val email: String,
    val fullName: String,
    val profileImageUrl: String,
    val userId: String,
    val userName: String
)
