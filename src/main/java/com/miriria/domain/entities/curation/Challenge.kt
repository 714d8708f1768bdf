/*
 * Holds one curation challenge as an immutable data class whose properties combine its own
 * metadata, the feed's hashtag and user types, and a list of client video records. It has no
 * behavior beyond what Kotlin generates for a data class.
 */
package com.miriria.domain.entities.curation

import androidx.annotation.Keep

import com.miriria.domain.entities.feed.HashtagInfo
import com.miriria.domain.entities.feed.UserInfo

import app.client.model.ContentUrl
import app.client.model.VideoInfo as Video

@Keep
data class Challenge(
        val id: String,
        val categoryId: String,
        val categoryName: String,
        val commentCount: Int,
        val contentType: String,
        val contentUrl: List<ContentUrl>,
        val createdAt: String,
        val description: String,
        val downloadUrl: String,
        val duration: Int,
        val hashtagTitles: List<String>,
        val hashtags: List<HashtagInfo>,
        val height: Int,
        val likeCount: Int,
        val s3Url: String,
        val shareCount: Int,
        val soundUrl: String,
        val status: String,
        val taggedUsers: List<UserInfo>,
        val thumbnailUrl: String,
        val thumbnailUrls: List<String>,
        val title: String,
        val topicCreatedAt: String,
        val topicId: Int,
        val type: String,
        val user: UserInfo,
        val userId: String,
        val videoId: String,
        val videoOwnerName: String,
        val videoUrls: List<String>,
        val viewsCount: Int,
        val visibility: String,

        val backgroundImage: String,
        val hashtagId: String,
        val width: Int,
        val videos: List<Video>,
        val videoCount: Int

)
