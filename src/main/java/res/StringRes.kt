package res

import com.telvora.R

/** The strings discover's search lists and the account screens use by name. */
object StringRes {
    /** A hashtag's page (prefixed with the host's package; the hashtag's title goes in "hashtag_title"). */
    val hashtagDeepLink: Int = R.string.plus_presentation_scheme_hashtag

    /** A found video's player: the vertical timeline (while syncing) or the grid's timeline (prefixed with the host's package; the list in "video_item", the tapped one in "VIDEO_POSITION"). */
    val video_deep_link_url: Int = R.string.deeplink_video_alternate
    val video_web_url: Int = R.string.deeplink_video

    /** What follows a profile row's follower count. */
    val followers: Int = R.string.sdkdiscover_followers

    /** The change-password screen's title, texts and messages. */
    val CHANGE_PASSWORD: Int = R.string.sdkaccount_change_password
    val TERMS_TEXT: Int = R.string.sdkaccount_change_password_terms
    val FIELD_REQUIRED: Int = R.string.sdkaccount_field_required
    val PASSWORDS_DO_NOT_MATCH: Int = R.string.sdkaccount_passwords_do_not_match
    val BACK_TO_LOGIN: Int = R.string.sdkaccount_back_to_login
    val OK: Int = R.string.sdkaccount_ok
    val INCORRECT_PASSWORD: Int = R.string.sdkaccount_incorrect_password
    val GENERIC_ERROR: Int = R.string.sdkaccount_generic_error
}
