/*
 * Logs a screen view for the post screen; it matches the creator camera version except for the
 * screen name and the fragment type it extends.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

suspend fun VerticalPostVideoFragment.sendPostScreenViewEvent() {
    creatorAnalyticsInteractor.sendScreenViewEvent(
        firebaseAnalytics, "link", "user", userDataViewModel.userDataInfo?.email ?: "",
        userDataViewModel.userDataInfo?.userId ?: "", "PostScreen"
    ) {
        eventReceiver?.onScreenViewEvent(it)
    }
}
