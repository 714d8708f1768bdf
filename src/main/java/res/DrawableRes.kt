package res

import com.telvora.R

/** The kind badges of a video tile of discover's rails (app.discover2.ContentViewHolder). */
object DrawableRes {
    val ic_video_badge: Int = R.drawable.discover_media_video
    val ic_image_badge: Int = R.drawable.discover_media_image
    val ic_multi_badge: Int = R.drawable.discover_media_mixed
    val ic_text_badge: Int = R.drawable.discover_media_placeholder

    /** The private profile's vertical tiles (app.profile.ui.PostViewHolder): the tab's count icon and the kind icon. */
    val ic_default_stat: Int = R.drawable.sdkprofile_stat_views
    val ic_comment_stat: Int = R.drawable.sdkprofile_stat_comments
    val ic_share_stat: Int = R.drawable.sdkprofile_stat_shares
    val ic_image_video: Int = R.drawable.sdkprofile_kind_mixed
    val ic_video: Int = R.drawable.sdkprofile_kind_video
    val ic_image: Int = R.drawable.sdkprofile_kind_image
}
