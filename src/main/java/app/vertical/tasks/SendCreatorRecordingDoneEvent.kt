/*
 * Reports that recording finished, tagged "CreatorCamera" and called on VerticalCreatorFragment,
 * with the same argument layout as the post-screen events and empty strings for missing user data.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalCreatorFragment

suspend fun VerticalCreatorFragment.sendCreatorRecordingDoneEvent() {
    creatorAnalyticsInteractor.sendCreatorRecordingDoneEvent(
        firebaseAnalytics,
        userDataViewModel.userDataInfo?.email ?: "",
        userDataViewModel.userDataInfo?.userId ?: "",
        "CreatorCamera",
        "NA", "NA", true, "NA",
        userDataViewModel.userDataInfo?.userId ?: "",
        userDataViewModel.userDataInfo?.userName ?: "",
        contentSource ?: "",
        "video"
    ) {
        // The callback value reaches eventReceiver only when one is set.
        eventReceiver?.onCreatorRecordingDoneEvent(it)
    }
}
