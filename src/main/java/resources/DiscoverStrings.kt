package resources

import com.telvora.R

/**
 * The strings the home's discover slot (DiscoverFragment) uses: the schemes it opens, each prefixed
 * with the host's package, and its messages.
 */
object DiscoverStrings {
    /** A rail's video (or a category's videos): the vertical timeline while syncing, else the grid's timeline. */
    val DEEPLINK_MIRIRIA_VIDEO_DETAIL: Int = R.string.deeplink_video_alternate
    val DEEPLINK_VIDEO_DETAIL: Int = R.string.deeplink_video

    /** Another user's profile (USER_ID). */
    val DEEPLINK_MIRIRIA_PROFILE: Int = R.string.plus_saw_presentation_scheme_my_profile

    /** A challenge's page by its hashtag id (hashtag_id). */
    val DEEPLINK_HASHTAG: Int = R.string.plus_presentation_scheme_hashtag_challenge

    /** A hashtag's page by its title (hashtag_title). */
    val DEEPLINK_TRENDING_HASHTAG: Int = R.string.plus_presentation_scheme_hashtag

    /** Joining a challenge: the creator, with the challenge's hashtag (hashtag_title). */
    val DEEPLINK_MIRIRIA_HASHTAG_TRENDING: Int = R.string.join_challenge_deeplink

    /** The see-all pages of the category, hashtag and challenge rails (the rail's id in "id"). */
    val DEEPLINK_CATEGORY_SEE_ALL: Int = R.string.sdkdiscover_scheme_all_categories
    val DEEPLINK_MIRIRIA_HASHTAG: Int = R.string.sdkdiscover_scheme_hashtag_see_all
    val DEEPLINK_MIRIRIA_ALL_CHALLENGES: Int = R.string.sdkdiscover_scheme_challenges_see_all

    /** The rewards page (the toolbar's rewards button). */
    val DEEPLINK_MIRIRIA_REWARDS: Int = R.string.plus_saw_presentation_scheme_rewards

    val DISCOVER_NO_NETWORK: Int = R.string.no_internet_connection
    val DISCOVER_LIST_EMPTY: Int = R.string.sdkdiscover_discover_empty
}

/** The row layout of discover's search suggestions. */
object DiscoverLayoutIds {
    val autoSuggestItem: Int = R.layout.sdkdiscover_auto_suggest_item
}

/** The text view of a suggestion row. */
object DiscoverViewIds {
    val autoSuggestTextId: Int = R.id.sdkdiscover_suggest_text
}
