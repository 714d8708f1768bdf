/*
 * Sends a camera-open analytics event through the fragment's interactor, taking email, ids and
 * user name from the current user data and fixed values for the other fields.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalCreatorFragment

suspend fun VerticalCreatorFragment.sendCameraOpenEventCoroutine() {
    creatorAnalyticsInteractor.sendCameraOpenEvent(
        firebaseAnalytics = firebaseAnalytics,
        email = userViewModel.userDataInfo()?.email ?: "",
        userId = userViewModel.userDataInfo()?.userId ?: "",
        videoId = "CreatorCamera",
        action = "NA",
        status = "NA",
        toBeUploaded = true,
        projectId = "NA",
        receiverUserId = userViewModel.userDataInfo()?.userId ?: "",
        receiverUserName = userViewModel.userDataInfo()?.userName ?: "",
        miriRiaContentId = sourceId ?: "",
        contentType = "video"
    ) {
        // Forwards the callback's result to the event receiver, if one is set.
        eventReceiver?.onCameraOpenEvent(it)
    }
}
