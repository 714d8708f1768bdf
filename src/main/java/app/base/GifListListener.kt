/*
 * Callbacks for clicking, sharing or favoriting a GIF list item.
 */
package app.base

import com.telvora.repository.models.mapped.GifListItem

interface GifListListener {

    fun onGifClick( gifListItem: GifListItem )
    fun onGifShare( gifListItem: GifListItem )
    fun onGifFavorite( gifListItem: GifListItem )

}
