package res

import com.telvora.R

/** The kind badges of a video tile of discover's rails (app.discover2.ContentViewHolder). */
object DrawableRes {
    val ic_video_badge: Int = R.drawable.discover_media_video
    val ic_image_badge: Int = R.drawable.discover_media_image
    val ic_multi_badge: Int = R.drawable.discover_media_mixed
    val ic_text_badge: Int = R.drawable.discover_media_placeholder
}
