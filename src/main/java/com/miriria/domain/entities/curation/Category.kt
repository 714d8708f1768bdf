/*
 * Immutable category record with no defaults, so all five values must be given at construction.
 */
package com.miriria.domain.entities.curation

import androidx.annotation.Keep

@Keep
data class Category(
    val id: String,
    val categoryId: String,
    val categoryName: String,
    val coverImage: String,
    val categoryVideoCount: Int
)
