/*
 * Reports a hashtag search on the post screen through the analytics interactor, taking email, user
 * id and user name from userDataInfo and using an empty string whenever that info or the field is
 * null.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment

suspend fun VerticalPostVideoFragment.sendCreatorHashtagSearchEvent(hashTag: String) {
    creatorAnalyticsInteractor.sendCreatorHashtagSearchEvent(
        firebaseAnalytics,
        userDataViewModel.userDataInfo?.email ?: "",
        userDataViewModel.userDataInfo?.userId ?: "",
        "PostScreen",
        "NA", hashTag, true, "NA",
        userDataViewModel.userDataInfo?.userId ?: "",
        userDataViewModel.userDataInfo?.userName ?: "",
        contentSource ?: "",
        "video"
    ) {
        // The interactor's callback value goes to eventReceiver; when eventReceiver is null it is
        // dropped.
        eventReceiver?.onCreatorHashtagSearchEvent(it)
    }
}
