package listener

import android.widget.ImageView

/**
 * The post screen's handling of its content list (ContentAdapter3): a clip's thumbnail is loaded
 * by the screen, a tap or a long press on an item and a tap on the closing "add more" tile come
 * back to it.
 */
interface ContentClickListener {
    fun loadThumbnail(view: ImageView, uri: String, type: String)
    fun onItemClick(position: Int)
    fun onItemLongClick(position: Int)
    fun onFooterClick()
}
