/*
 * Reports a camera-open event for the creator camera through the fragment's analytics interactor,
 * then forwards the completion value to the fragment's event receiver if one is set.
 */
package app.creator.tasks

import com.miriria.creator.ui.square.CreatorFragment

suspend fun CameraOpenEventTask(fragment:CreatorFragment) {
    // A null user info or click type becomes an empty string, and the user id is sent twice.
    fragment.creatorAnalyticsInteractor.sendCameraOpenEvent(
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
                fragment.eventReceiver?.receiveCameraOpenEvent(it)
            })
}
