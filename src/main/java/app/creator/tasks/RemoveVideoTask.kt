/*
 * Deletes a draft video by its id through the post fragment's view model.
 */
package app.creator.tasks

import com.miriria.creator.ui.square.PostVideoFragment
import draft.DraftVideo

suspend fun RemoveVideoTask(fragment:PostVideoFragment,v:DraftVideo) {
    fragment.viewModel.removeDraftVideo(v.id)
}
