/*
 * Mapper that fills this instance with a GIF URL and a derived thumbnail URL, then returns the
 * same instance.
 */
package com.telvora.repository.models.mapped

import com.telvora.repository.models.api.gifListing.ItemsItem

class MiGifListItem : Mapper<ItemsItem, MiGifListItem> {
    var gifThumbnailUrl: String? = null
    var gifUrl: String? = null

    /**
     * Called only on strings ending in ".gif", so a dot is always present.
     */
    private fun String.getWithoutExtension(): String {
        return substring(0, lastIndexOf('.'))
    }

    override fun mapFrom(t: ItemsItem): MiGifListItem {
        with(t) {
            // A null url becomes an empty string; "a/b.gif" gives the thumbnail "a/b.jpg", and any
            // other URL is reused unchanged.
            url.orEmpty().let { gifUrl ->
                val gifThumbnailUrl: String =
                    if (gifUrl.endsWith(".gif")) {
                        "${gifUrl.getWithoutExtension()}.jpg"
                    } else {
                        gifUrl
                    }

                this@MiGifListItem.gifThumbnailUrl = gifThumbnailUrl
                this@MiGifListItem.gifUrl = gifUrl
            }
        }
        return this
    }
}
