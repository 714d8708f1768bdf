package res

import com.telvora.R

/** The strings discover's search lists use by name. */
object StringRes {
    /** A hashtag's page (prefixed with the host's package; the hashtag's title goes in "hashtag_title"). */
    val hashtagDeepLink: Int = R.string.plus_presentation_scheme_hashtag

    /** A found video's player: the vertical timeline (while syncing) or the grid's timeline (prefixed with the host's package; the list in "video_item", the tapped one in "VIDEO_POSITION"). */
    val video_deep_link_url: Int = R.string.deeplink_video_alternate
    val video_web_url: Int = R.string.deeplink_video

    /** What follows a profile row's follower count. */
    val followers: Int = R.string.sdkdiscover_followers
}
