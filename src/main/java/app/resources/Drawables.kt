package app.resources

import com.telvora.R

/**
 * The corner icons of a video grid's cards (app.ui.hashtag.HashtagViewHolder,
 * hashtags.HashtagViewHolder): which kinds of media a post holds, and the text-post placeholder.
 */
object Drawables {
    const val imageAndVideo = R.drawable.discover_media_mixed
    const val video = R.drawable.discover_media_video
    const val imageOrGif = R.drawable.discover_media_image
    const val placeholder = R.drawable.discover_media_placeholder
}
