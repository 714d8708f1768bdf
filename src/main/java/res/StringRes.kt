package res

import com.telvora.R

/** The strings discover's search lists use by name. */
object StringRes {
    /** A hashtag's page (prefixed with the host's package; the hashtag's title goes in "hashtag_title"). */
    val hashtagDeepLink: Int = R.string.plus_presentation_scheme_hashtag

    /** What follows a profile row's follower count. */
    val followers: Int = R.string.sdkdiscover_followers
}
