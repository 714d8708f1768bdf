/*
 * Sends a thumbnail-click analytics event for one content item, whose id, type, title, URL and
 * thumbnail URL are fixed when the object is built and passed on unchanged. The source is always
 * "Discover", the user's email and id fall back to empty strings, and the callback's result
 * reaches the fragment's listener if set.
 */
package app.hashtag.analytics2

import com.miriria.hashtag.ui.HashtagDetailFragment

internal class SendThumbnailClickEvent(private val fragment: HashtagDetailFragment, private val contentId: String, private val contentType: String, private val contentTitle: String, private val contentUrl: String, private val thumbnailUrl: String) {
    suspend fun send() {
        fragment.analyticsInteractor
            .sendThumbnailClickEvent(
                analytics = fragment.firebaseAnalytics,
                email = fragment.userSession.currentUser()?.email
                    ?: "",
                userId = fragment.userSession.currentUser()?.userId
                    ?: "",
                source = "Discover",
                contentId = contentId,
                contentType = contentType,
                contentTitle = contentTitle,
                contentUrl = contentUrl,
                thumbnailUrl = thumbnailUrl
            ) {
                fragment.analyticsEventListener
                    ?.onThumbnailClickEvent(
                        it
                    )
            }
    }
}
