package callbacks

import android.widget.ImageView

/**
 * The vertical post screen's handling of its content list (ContentAdapter2): a tile's thumbnail is
 * loaded by the screen; a tap on a tile's button, a long press on a tile and a tap on the closing
 * "add more" tile come back to it.
 */
interface ContentClickListener {
    fun loadThumbnail(view: ImageView, uri: String, type: String)
    fun onClick(position: Int)
    fun onLongClick(position: Int)
    fun onFooterClick()
}
