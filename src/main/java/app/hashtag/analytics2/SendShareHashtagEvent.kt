/*
 * Sends a hashtag-share analytics event for the fragment's hashtag, always marking the share as
 * successful and sending the literal "NA" for the ids it does not have. The callback's result goes
 * to the fragment's listener, if one is set.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment

internal class SendShareHashtagEvent(private val fragment: HashtagDetailFragment) {
    suspend fun send() {
        // The user's email fills both email and shareToken, the user id fills userId and
        // shareUserId, and the hashtag title fills sourceName and shareChannelName; with no
        // current user the email and id become empty strings.
        fragment.analyticsInteractor
            .sendHashtagShareEvent(
                analytics = fragment.firebaseAnalytics,
                email = fragment.userSession.currentUser()?.email
                    ?: "",
                userId = fragment.userSession.currentUser()?.userId
                    ?: "",
                source = "ChallengeDetail",
                sourceId = "NA",
                sourceName = fragment.hashtagTitle,
                shareAPISuccess = true,
                shareType = "NA",
                shareToken = fragment.userSession.currentUser()?.email
                    ?: "",
                shareUserId = fragment.userSession.currentUser()?.userId
                    ?: "",
                shareChannelName = fragment.hashtagTitle,
                shareChannelId = "NA"
            ) {
                fragment.analyticsEventListener
                    ?.onShareHashtagEvent(
                        it
                    )
            }
    }
}
