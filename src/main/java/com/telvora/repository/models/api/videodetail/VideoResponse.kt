/*
 * Groups a response's parts: entityData, content, authodata and status are typed, while the other
 * five are untyped Any values.
 */
package com.telvora.repository.models.api.videodetail

data class VideoResponse(
    val imagesData: Any? = null,
    val meta: Any? = null,
    val entityData: EntityData? = null,
    val relatedArticle: Any? = null,
    val nextPrev: Any? = null,
    val message: Any? = null,
    val content: Content? = null,
    val authodata: Authodata? = null,
    val status: Int? = null
)
