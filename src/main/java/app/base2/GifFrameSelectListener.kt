package app.base2

import com.telvora.repository.models.mapped.GifFramesItem

/**
 * Told which GIF frame the user tapped in the frame strip.
 */
interface GifFrameSelectListener {
    fun onFrameSelected(item: GifFramesItem)
}
