/*
 * Wraps a single nullable VideoData value, null unless one is supplied.
 */
package com.telvora.repository.models.api.videodetail

data class Content(
    val data: VideoData? = null
)
