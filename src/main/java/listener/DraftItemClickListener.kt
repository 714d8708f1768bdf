package listener

import android.widget.ImageView
import draft.DraftVideo

/** A draft card's taps (app.draft holders): its thumbnail to fill, its more icon, and the card itself. */
interface DraftItemClickListener {
    fun loadThumbnail(draftVideo: DraftVideo, image: ImageView)
    fun showMoreOptions(draftVideo: DraftVideo, position: Int, imageView: ImageView)
    fun onDraftClick(draftVideo: DraftVideo, position: Int, isText: Boolean)
}
