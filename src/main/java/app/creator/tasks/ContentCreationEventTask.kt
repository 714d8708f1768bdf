/*
 * Reports a content-creation event for the creator camera and passes the completion value to the
 * fragment's event receiver when one exists.
 */
package app.creator.tasks

import com.miriria.creator.ui.square.CreatorFragment

suspend fun ContentCreationEventTask(fragment:CreatorFragment) {
    // Without user info, the email and id are sent as empty strings.
    fragment.creatorAnalyticsInteractor.sendContentCreationEvent(
            fragment.firebaseAnalytics,
            "link", "user", fragment.viewModel.getUserInfo()?.email
            ?: "",
            fragment.viewModel.getUserInfo()?.userId
            ?: "",
            "CreatorCamera", onComplete = {
        fragment.eventReceiver?.receiveContentCreationEvent(it)
    })
}
