/*
 * Suspending command that asks the profile view model to remove this draft video by id.
 */
package app.profile.async

import com.miriria.profile.fragment.ProfileViewFragment
import draft.DraftVideo

class RemoveVideo (val fragment: ProfileViewFragment, val video: DraftVideo) {
    suspend operator fun invoke(){
        ProfileViewFragment.getUserProfileViewModel(fragment).removeDraftVideo(video.id)
    }
}
