/*
 * Gathers the values for a video upload in one holder whose properties are all mutable with empty
 * or false defaults, so it can be built without arguments and filled in later.
 */
package com.miriria.domain.entities.creator.upload

import androidx.annotation.Keep

import com.miriria.domain.entities.creator.tagUser.TaggedUser
import com.miriria.domain.entities.feed.ContentUrlPram

/**
 * Keep stops shrinking tools from removing or renaming this class and its members.
 */
@Keep
data class UploadVideoParams (
    var userId: String = "",
    var s3Url: String = "",
    var title: String = "",
    var thumbnailUrl: String = "",
    var description: String = "",
    var follow: Boolean = false,
    var contentType: String = "",
    var visibility: String = "",
    var categoryId: String = "",
    var categoryName: String = "",
    var taggedUsers: List<TaggedUser> = emptyList(),
    var metaKeys: String = "",
    var contentUrl : MutableList<ContentUrlPram> = mutableListOf()
)
