package analytics

import analytics.events.CompositeEventListener

/**
 * The vertical post screen's analytics: a "screen_load" when the screen opens and a "creator_post" when a post
 * is uploaded (the names and keys of the module's other screen and creator events), each with the device's
 * default fields, handed to the host's analytics callback. Without a callback nothing is sent.
 */
class AnalyticsManager {

    suspend fun trackPostScreenView(callback: CompositeEventListener?) {
        val receiver = callback ?: return
        receiver.log(
            AnalyticsEvents("screen_load", mutableMapOf<String, Any>("page_name" to PAGE_NAME, "source" to "CreatorCamera"))
                .addDefaultEvents()
        )
    }

    suspend fun trackPostUploaded(callback: CompositeEventListener?) {
        val receiver = callback ?: return
        receiver.log(
            AnalyticsEvents(
                "creator_post",
                mutableMapOf<String, Any>("page_name" to PAGE_NAME, "success" to true, "content_type" to "video")
            ).addDefaultEvents()
        )
    }

    private companion object {
        const val PAGE_NAME = "PostScreen"
    }
}
