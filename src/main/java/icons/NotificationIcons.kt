package icons

import com.telvora.R

/** The small type badges a notification row puts over its picture, by the asset's type. */
object NotificationIcons {
    val MULTI: Int = R.drawable.discover_media_mixed
    val VIDEO: Int = R.drawable.discover_media_video
    val IMAGE: Int = R.drawable.discover_media_image
    val TEXT: Int = R.drawable.discover_media_placeholder
}
