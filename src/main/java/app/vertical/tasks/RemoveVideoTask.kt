/*
 * Removes a draft video by passing only its id to the fragment's viewModel.removeDraftVideo.
 */
package app.vertical.tasks

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment
import draft.DraftVideo

suspend fun VerticalPostVideoFragment.removeVideoTask(item: DraftVideo) {
    viewModel.removeDraftVideo(item.id)
}
