/*
 * Logs a screen view for the creator camera, passing the user's email and id, or empty strings
 * when userDataInfo or either field is null.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalCreatorFragment

suspend fun VerticalCreatorFragment.sendCreatorScreenViewEvent() {
    creatorAnalyticsInteractor.sendScreenViewEvent(
        firebaseAnalytics,
        "link", "user",
        userDataViewModel.userDataInfo?.email ?: "",
        userDataViewModel.userDataInfo?.userId ?: "", "CreatorCamera"
    ) {
        // A null eventReceiver drops the callback value.
        eventReceiver?.onScreenViewEvent(it)
    }
}
