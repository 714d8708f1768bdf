/*
 * Reports a finished recording on the creator camera through the analytics interactor and passes
 * the completion value to the fragment's event receiver when present.
 */
package app.creator.tasks

import com.miriria.creator.ui.square.CreatorFragment

suspend fun CreatorRecordingDoneEventTask(fragment:CreatorFragment) {
    // Each user field reads getUserInfo() anew, and a null becomes an empty string.
    fragment.creatorAnalyticsInteractor.sendCreatorRecordingDoneEvent(
            fragment.firebaseAnalytics,
            fragment.viewModel.getUserInfo()?.email ?: "",
            fragment.viewModel.getUserInfo()?.userId ?: "",
            "CreatorCamera", "NA",
            "NA", successful = true,
            statusMessage = "NA", fragment.viewModel.getUserInfo()?.userId ?: "",
            fragment.viewModel.getUserInfo()?.userName ?: "",
            fragment.clickType ?: "",
            "video",
            onComplete = {
                fragment.eventReceiver?.receiveCreatorRecordingDoneEvent(it)
            })
}
