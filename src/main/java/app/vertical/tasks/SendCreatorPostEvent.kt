/*
 * Sends a post event for the post screen, using the same argument layout as the hashtag search
 * event but with "NA" in the hashtag slot.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

suspend fun VerticalPostVideoFragment.sendCreatorPostEvent() {
    creatorAnalyticsInteractor.sendCreatorPostEvent(
        firebaseAnalytics,userDataViewModel.userDataInfo?.email ?: "",
        userDataViewModel.userDataInfo?.userId ?: "",
        "PostScreen",
        "NA", "NA", true, "NA",
        userDataViewModel.userDataInfo?.userId ?: "",
        userDataViewModel.userDataInfo?.userName ?: "",
        contentSource ?: "",
        "video"
    ) {
        // Forwards the callback value to onCreatorPostEvent, skipped when eventReceiver is null.
        eventReceiver?.onCreatorPostEvent(it)
    }
}
