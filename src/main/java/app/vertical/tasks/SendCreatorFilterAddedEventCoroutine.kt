/*
 * Sends a filter-added analytics event that carries the chosen filter's enum name in the status
 * field, with user details from the current user data and fixed values elsewhere.
 */
package app.vertical.tasks

import app.render.CreatorFilterType
import com.miriria.creator.ui.vertical.VerticalCreatorFragment

suspend fun VerticalCreatorFragment.sendCreatorFilterAddedEventCoroutine(filterName: CreatorFilterType) {
    creatorAnalyticsInteractor.sendCreatorFilterAddedEvent(
        firebaseAnalytics = firebaseAnalytics,
        email = userViewModel.userDataInfo()?.email ?: "",
        userId = userViewModel.userDataInfo()?.userId ?: "",
        videoId = "CreatorCamera",
        action = "NA",
        status = filterName.name,
        toBeUploaded = true,
        projectId = "NA",
        receiverUserId = userViewModel.userDataInfo()?.userId ?: "",
        receiverUserName = userViewModel.userDataInfo()?.userName ?: "",
        miriRiaContentId = sourceId ?: "",
        contentType = "video"
    ) {
        // Hands the callback result to the event receiver only when one exists.
        eventReceiver?.onCreatorFilterAddedEvent(it)
    }
}
