/*
 * Reports a HashtagDetail screen view through the fragment's analytics interactor, using the
 * current user's email and id, or empty strings when there is no current user. The callback's
 * result goes to the fragment's listener, if one is set.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment

internal class SendScreenViewEvent(private val fragment: HashtagDetailFragment) {
    suspend fun send() {
        fragment.analyticsInteractor.sendScreenViewEvent(
            analytics = fragment.firebaseAnalytics,
            platform = "link",
            userType = "user",
            email = fragment.userSession.currentUser()?.email
                ?: "",
            userId = fragment.userSession.currentUser()?.userId
                ?: "",
            screenName = "HashtagDetail"
        ) {
            fragment.analyticsEventListener
                ?.onScreenViewEvent(
                    it
                )
        }
    }
}
