/*
 * Immutable record of a user profile: ids, names, description, banner and profile image URLs, and
 * follower and video counts.
 */
package com.miriria.domain.entities.curation

import androidx.annotation.Keep

@Keep
data class Profile (
        val id: String,
        val description: String,
        val followersCount: Int,
        val bannerUrl: String,
        val profileImageUrl: String,
        val userId: String,
        val userName: String,
        val fullName: String,
        val videoCount: Int
)
