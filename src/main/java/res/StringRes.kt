package res

import com.telvora.R

/** The strings discover's search lists and the account screens use by name. */
object StringRes {
    /** The see-all pages: a challenge card's video on the all-categories page opens the challenge's videos in the grid timeline (hashtag_id); the see-all hashtags page's title and its rows' hashtag page (hashtag_title). */
    val hashtag_deeplink: Int = R.string.deeplink_video
    val toolbar_hashtag_title: Int = R.string.sdkdiscover_hashtags_title
    val hashtag_deep_link: Int = R.string.plus_presentation_scheme_hashtag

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

    /** The web page titles that pick the page: about (primary) and terms (secondary); any other is the privacy page. */
    val primaryPageTitle: Int = R.string.s_about
    val secondaryPageTitle: Int = R.string.s_terms_conditions

    /** The blocked-accounts screen's texts; the unblock question is start + user name + end. */
    val profile_blocked_accounts: Int = R.string.sdkaccount_blocked_accounts
    val error_something_went_wrong: Int = R.string.sdkaccount_generic_error
    val profile_user_unblocked: Int = R.string.sdkaccount_user_unblocked
    val profile_unblock_confirmation: Int = R.string.sdkaccount_unblock_confirmation
    val profile_unblock_user: Int = R.string.sdkaccount_unblock
    val common_cancel: Int = R.string.sdkaccount_cancel
    val unblock_title_start: Int = R.string.sdkaccount_unblock_title_start
    val unblock_title_end: Int = R.string.sdkaccount_unblock_title_end

    /** A suggested video's player (the list in "video_list", the tapped one in "VIDEO_ID"): the vertical timeline while syncing, else the grid's timeline; a suggested challenge's page (hashtag_id). */
    val syncingVideoDeepLink: Int = R.string.deeplink_video_alternate
    val videoDeepLink: Int = R.string.deeplink_video
    val challengeDeepLink: Int = R.string.plus_presentation_scheme_hashtag_challenge

    /** Discover search's challenges tab: joining a found challenge (the creator, with "#title" in hashtag_title; signed in only), a found challenge's page (hashtag_id). */
    val hashtagDeeplink: Int = R.string.join_challenge_deeplink
    val hashtagIdDeeplink: Int = R.string.plus_presentation_scheme_hashtag_challenge

    /** Discover search's tab titles (DiscoverTabsFragment), in the pager's order. */
    val miriria_discover_tab_all: Int = R.string.sdkdiscover_tab_all
    val miriria_discover_tab_profiles: Int = R.string.sdkdiscover_tab_profiles
    val miriria_discover_tab_videos: Int = R.string.sdkdiscover_tab_videos
    val miriria_discover_tab_hashtags: Int = R.string.sdkdiscover_tab_hashtags
    val miriria_discover_tab_challenges: Int = R.string.sdkdiscover_tab_challenges

    /** A user's profile (the profile scheme; the user goes in the USER_ID extra). */
    val profile_deeplink: Int = R.string.plus_saw_presentation_scheme_my_profile

    /** The linked-accounts screen's texts. */
    val linked_accounts_title: Int = R.string.sdkaccount_linked_accounts
    val facebook_app_not_installed: Int = R.string.sdkaccount_facebook_not_installed
    val instagram_app_not_installed: Int = R.string.sdkaccount_instagram_not_installed
    val facebook_unlike_message: Int = R.string.sdkaccount_facebook_unlink_message
    val instagram_unlike_message: Int = R.string.sdkaccount_instagram_unlink_message
    val profile_unlink_facebook: Int = R.string.sdkaccount_unlink

    /** The forgot-password screen's title and texts. */
    val forgotPasswordTitle: Int = R.string.sdkaccount_forgot_password
    val fieldRequired: Int = R.string.sdkaccount_field_required
    val okButton: Int = R.string.sdkaccount_ok

    /** The delete-account screen's title, texts and messages; its message is prefix + app name + suffix. */
    val delete_account_title: Int = R.string.sdkaccount_delete_account
    val delete_account_message_prefix: Int = R.string.sdkaccount_delete_message_prefix
    val delete_account_message_suffix: Int = R.string.sdkaccount_delete_message_suffix
    val miriria_common_delete: Int = R.string.sdkaccount_delete
    val miriria_common_no: Int = R.string.miriria_common_no
    val delete_account_confirm_message: Int = R.string.sdkaccount_delete_confirm
    val enter_password_to_delete_account: Int = R.string.sdkaccount_delete_enter_password
    val login_deep_link: Int = R.string.login_scheme
    val account_deleted_message: Int = R.string.sdkaccount_account_deleted
    val common_error_message: Int = R.string.sdkaccount_generic_error
    val password_verification_failed: Int = R.string.sdkaccount_password_not_verified
    val incorrect_password_message: Int = R.string.sdkaccount_incorrect_password_plain
    val password_length_error: Int = R.string.sdkaccount_password_length
    val password_required_error: Int = R.string.sdkaccount_field_required
}
