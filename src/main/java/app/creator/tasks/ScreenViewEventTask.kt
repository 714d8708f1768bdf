/*
 * Reports a screen view of the creator camera and forwards the completion value to the fragment's
 * event receiver, if set.
 */
package app.creator.tasks

import com.miriria.creator.ui.square.CreatorFragment

suspend fun ScreenViewEventTask(fragment:CreatorFragment) {
    // Without user info, the email and id are sent empty.
    fragment.creatorAnalyticsInteractor.sendScreenViewEvent(
            fragment.firebaseAnalytics,
            "link", "user", fragment.viewModel.getUserInfo()?.email
            ?: "",
            fragment.viewModel.getUserInfo()?.userId
            ?: "",
            "CreatorCamera", onComplete = {
        fragment.eventReceiver?.receiveScreenViewEvent(it)
    })
}
