/*
 * Binds a profile card, preferring fields on the rail item itself and falling back to the nested
 * profile object for the image, the name and the follower count; both name sources are passed
 * through toTitleCase.
 */
package app.discover2

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import app.binding2.TitleCardBinding
import app.common.util.toTitleCase
import com.miriria.domain.entities.curation.RailItem

class ProfileViewHolder(val binding: TitleCardBinding) : RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    public fun bindProfile(railItem: RailItem, position: Int) {
        if (railItem.thumbnail.count() > 0) {
            if (railItem.thumbnail.isNotEmpty())
                binding.image.setImageURI(railItem.thumbnail)
        } else {
            if (railItem.profile.profileImageUrl.isNotEmpty())
                binding.image.setImageURI(railItem.profile.profileImageUrl)
        }
        if (railItem.displayName.count() > 0) {
            binding.descriptionText.text = railItem.displayName.toTitleCase()
        } else {
            binding.descriptionText.text = railItem.profile.fullName.toTitleCase()
        }
        // A followers value of -1 sends the count to profile.followersCount instead; a value of
        // 120 renders as "120 Followers".
        if (railItem.followers != -1) {
            binding.titleText.text = "${railItem.followers} Followers"
        } else {
            binding.titleText.text = "${railItem.profile.followersCount} Followers"
        }
    }

}
