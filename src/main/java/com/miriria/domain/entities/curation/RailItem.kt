/*
 * Flat record for one rail entry, bundling asset text and counts with nested Category, Challenge,
 * HashtagInfo, Profile and client VideoInfo values.
 */
package com.miriria.domain.entities.curation

import androidx.annotation.Keep
import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.Product
import app.client.model.VideoInfo as Video

/**
 * Every field is a required val except products and shoppable, which are mutable and default to an
 * empty list and false, so callers can fill them in after construction.
 */
@Keep
data class RailItem(
        val assetId: String,
        val bannerUrl: String,
        val category: Category,
        val challenge: Challenge,
        val contentType: String,
        val description: String,
        val displayName: String,
        val duration: String,
        val firstName: String,
        val followers: Int,
        val hashtag: HashtagInfo,
        val id: String,
        val lastName: String,
        val likeCount: Int,
        val ordering: Int,
        val playCount: String,
        val pristineImage: String,
        val profile: Profile,
        val thumbnail: String,
        val url: String,
        val video: Video,
        val viewCount: Int,
        var products: List<Product> = listOf(),
        var shoppable: Boolean = false
)
