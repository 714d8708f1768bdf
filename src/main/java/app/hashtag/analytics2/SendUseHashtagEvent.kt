/*
 * Sends a use-hashtag analytics event from HashtagDetail, always reporting creation as successful
 * and sending "NA" for the ids it lacks. The hashtag title fills both sourceName and fileName, the
 * user's email and id fall back to empty strings, and the callback's result goes to the fragment's
 * listener when set.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment

internal class SendUseHashtagEvent(private val fragment: HashtagDetailFragment) {
    suspend fun send() {
        fragment.analyticsInteractor
            .sendUseHashtagEvent(
                analytics = fragment.firebaseAnalytics,
                email = fragment.userSession.currentUser()?.email
                    ?: "",
                userId = fragment.userSession.currentUser()?.userId
                    ?: "",
                source = "HashtagDetail",
                sourceId = "NA",
                sourceName = fragment.hashtagTitle,
                createAPISuccess = true,
                postCreationId = "NA",
                fileName = fragment.hashtagTitle,
                postId = "NA"
            ) {
                fragment.analyticsEventListener
                    ?.onUseHashtagEvent(
                        it
                    )
            }
    }
}
