/*
 * Stores user-related flags and the logged-in user in SharedPreferences. Each flag is a boolean
 * under its own key from UserDataKeys, written with apply and read back as false when it was never
 * set. The logged-in user is serialized to JSON with a lazily obtained Gson and rebuilt by parsing
 * the stored string, so saving and reading must use the same key and type.
 */
package app.prefs

import android.content.SharedPreferences
import app.dto.UserDataInfo
import com.google.gson.Gson
import oa.FeedViewModel

/**
 * SharedPreferences implementation for user-related settings.
 *
 * @param sharedPrefs SharedPreferences instance.
 */
class UserPreferences(
    private val sharedPrefs: SharedPreferences
) : FeedViewModel {

    /**
     * Held as a Lazy, so the Gson instance is obtained on the first access to value.
     */
    private val gson: Lazy<Gson> = sz.a_2.d(
        Gson::class.java,
        mz.b_2.b("GSON")
    )

    override fun isInviteOnlyCreation(): Boolean = sharedPrefs.getBoolean(
        UserDataKeys.INVITE_ONLY_COMMUNITY,
        false
    )

    override fun isInstagramPost(): Boolean = sharedPrefs.getBoolean(
        UserDataKeys.IS_INSTA_POST,
        false
    )

    /**
     * Each setter writes one key with apply, which updates the in-memory preferences at once and
     * saves to disk asynchronously.
     */
    override fun setClosedCommunity(isClosed: Boolean) {
        sharedPrefs.edit().putBoolean(UserDataKeys.IS_CLOSED_COMMUNITY, isClosed).apply()
    }

    override fun setInviteOnlyCreation(inviteOnly: Boolean) {
        sharedPrefs.edit().putBoolean(UserDataKeys.INVITE_ONLY_COMMUNITY, inviteOnly).apply()
    }

    override fun setDraftScreen(isDraft: Boolean) {
        sharedPrefs.edit().putBoolean(UserDataKeys.IS_DRAFT_SCREEN, isDraft).apply()
    }

    override fun setFacebookPost(isFbPost: Boolean) {
        sharedPrefs.edit().putBoolean(UserDataKeys.IS_FB_POST, isFbPost).apply()
    }

    override fun setInstagramPost(isInstaPost: Boolean) {
        sharedPrefs.edit().putBoolean(UserDataKeys.IS_INSTA_POST, isInstaPost).apply()
    }

    override fun isDraftScreen(): Boolean = sharedPrefs.getBoolean(
        UserDataKeys.IS_DRAFT_SCREEN, false
    )

    override fun isClosedCommunity(): Boolean = sharedPrefs.getBoolean(
        UserDataKeys.IS_CLOSED_COMMUNITY,
        false
    )

    /**
     * Passing null stores the JSON text "null", which getLoggedInUser parses back to null.
     */
    override fun saveLoggedInUser(userData: UserDataInfo?) {
        sharedPrefs.edit().putString(UserDataKeys.LOGGED_IN_USER_DETAILS, gson.value.toJson(userData))
            .apply()
        gson.value.fromJson<UserDataInfo?>(sharedPrefs.getString(UserDataKeys.LOGGED_IN_USER_DETAILS,
            null) ?: "", UserDataInfo::class.java)
    }

    /**
     * When no user was saved the empty string is parsed, and Gson returns null for empty input, so
     * callers must handle a null user.
     */
    override fun getLoggedInUser(): UserDataInfo? = gson.value.fromJson<UserDataInfo?>(
        sharedPrefs.getString( UserDataKeys.LOGGED_IN_USER_DETAILS,
            null
        ) ?: "",
        UserDataInfo::class.java
    )

    override fun isFacebookPost(): Boolean = sharedPrefs.getBoolean(
       UserDataKeys.IS_FB_POST,
        false
    )

    /**
     * These strings are the stored keys; renaming one makes values saved under the old name
     * unreadable.
     */
    companion object UserDataKeys {
        private const val INVITE_ONLY_COMMUNITY = "invite_only_creation"
        private const val IS_INSTA_POST = "instagram_post_key"
        private const val IS_CLOSED_COMMUNITY = "isClosedCommunity"
        private const val IS_DRAFT_SCREEN = "is_draft_screen"
        private const val IS_FB_POST = "facebook_post_key"
        private const val LOGGED_IN_USER_DETAILS = "logged_in_user_details"
    }
}
