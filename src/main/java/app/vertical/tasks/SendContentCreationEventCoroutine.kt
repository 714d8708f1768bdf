/*
 * Sends a content-creation analytics event with the current user's email and id, each falling back
 * to an empty string, and passes the callback result to any event receiver.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalCreatorFragment

suspend fun VerticalCreatorFragment.sendContentCreationEventCoroutine() {
    creatorAnalyticsInteractor.sendContentCreationEvent(
        firebaseAnalytics,
        videoId = "link",
        contentType = "user",
        userEmail = userViewModel.userDataInfo()?.email ?: "",
        userId = userViewModel.userDataInfo()?.userId ?: "",
        activityName = "CreatorCamera"
    ) {
        eventReceiver?.onContentCreationEvent(it)
    }
}
