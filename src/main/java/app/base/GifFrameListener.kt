/*
 * Callback for a click on a single GIF frame item.
 */
package app.base

import com.telvora.repository.models.mapped.GifFramesItem

interface GifFrameListener {
    fun onGifFrameClick( gifFrameItem: GifFramesItem )
}
