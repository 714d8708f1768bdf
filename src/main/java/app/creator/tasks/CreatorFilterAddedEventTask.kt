/*
 * Reports that a filter was added, sending the filter type's enum name with the user's details,
 * and forwards the completion value to the fragment's event receiver, if any.
 */
package app.creator.tasks

import app.render.CreatorFilterType
import com.miriria.creator.ui.square.CreatorFragment

suspend fun CreatorFilterAddedEventTask(fragment:CreatorFragment,type:CreatorFilterType) {
    // Each user field calls getUserInfo() again, and a null user info or click type falls back to
    // an empty string.
    fragment.creatorAnalyticsInteractor.sendCreatorFilterAddedEvent(
            fragment.firebaseAnalytics,
            fragment.viewModel.getUserInfo()?.email ?: "",
            fragment.viewModel.getUserInfo()?.userId ?: "",
            "CreatorCamera", "NA",  type.name, successful = true,
            statusMessage = "NA", fragment.viewModel.getUserInfo()?.userId ?: "",
            fragment.viewModel.getUserInfo()?.userName ?: "",
            fragment.clickType ?: "",
            "video",
            onComplete = {
                fragment.eventReceiver?.receiveCreatorFilterAddedEvent(it)
            })
}
