/*
 * Selectable GIF frame identified by id and URL, with a mutable selection flag.
 */
package com.telvora.repository.models.mapped

data class GifFramesItem(
        val frameId: String,
        val frameUrl: String,
        var isSelected: Boolean
)
