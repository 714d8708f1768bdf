/*
 * Reports a thumbnail tap on the discover screen with the content's id, title, type, section and
 * position in label1 through label5, and hands the produced events to onThumbnailClickEvent.
 */
package app.discover.analytics

import com.miriria.discover.fragment.DiscoverFragment

/**
 * position is a String, so callers must turn the index into text before building this object.
 */
class SendThumbnailClickEvent(
    private val fragment: DiscoverFragment,
    private val contentId: String,
    private val contentTitle: String,
    private val contentType: String,
    private val sectionName: String,
    private val position: String

) {
    suspend operator fun invoke() {
        // No eventType or action is passed, only the user fields, the fixed screen name and the
        // five content labels.
        fragment.repository.sendThumbnailClickEvent(
            firebaseAnalytics = fragment.firebaseAnalytics,
            label = fragment.analyticsTracker.userDetails()?.email ?: "",
            profileId = fragment.analyticsTracker.userDetails()?.userId ?: "",
            screenName = "Discover",
            label1 = contentId,
            label2 = contentTitle,
            label3 = contentType,
            label4 = sectionName,
            label5 = position
        ){analyticsEvents->
          fragment.analyticsCallback?.onThumbnailClickEvent(analyticsEvents)
        }
    }
}
