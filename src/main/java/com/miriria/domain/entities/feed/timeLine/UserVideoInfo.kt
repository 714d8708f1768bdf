/*
 * Describes one video or media item with its owner, titles, stream addresses, catalog details and
 * engagement counts. It implements Serializable, so the whole object, lists included, can be
 * written as a Java serialized value.
 */
package com.miriria.domain.entities.feed.timeLine

import androidx.annotation.Keep
import java.io.Serializable

/**
 * No field is nullable. The counts, isVideoLike and several identity fields are var and can change
 * in place, while stream addresses, titles and catalog fields are val.
 */
@Keep
data class UserVideoInfo(
    var topicId: String,
    var userId: String,
    var hashtags: List<String>,
    var description: String,
    var thumbnailUrl: String,
    var name: String,
    var videoId: String,
    val fullTitle: String,
    val shortTitle: String,
    val deeplinkUrl: String,
    var commentCount: Long,
    var viewsCount: Long,
    var likeCount: Long,
    var shareCount: Long,
    val mpd: String,
    val m3u8: String,
    var isVideoLike: Boolean,
    val imageUri: String,
    val mediaType: String,
    val mediaSubType: String,
    val sbu: String,
    val contentSubject: String,
    val fullSynopsis: String,
    val genres: List<String>,
    val contributors: List<String>,
    val characters: List<String>
) : Serializable
