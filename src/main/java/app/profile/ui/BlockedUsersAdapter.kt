/*
 * Shows blocked accounts as a diffed list of UserInfo rows, each with avatar, full name and user
 * name. Taps go to an optional listener: a tap on the name text asks to unblock that row's user,
 * passing the adapter position and item, and a tap on the avatar asks to open the profile by
 * userId. Until setUnblockListener is called, taps do nothing.
 */
package app.profile.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import profilebinding.PlusSawProfileBlockedAccountsItemBinding as AvatarTextBinding
import com.miriria.domain.entities.feed.UserInfo
import listener.BlockedUserActionListener as UnblockUserClickListener

class BlockedUsersAdapter :
    ListAdapter<UserInfo, BlockedUsersAdapter.BlockedUserViewHolder>(UserDiffCallback()) {

    /**
     * Stays null until setUnblockListener; each tap reaches it through a safe call, so taps made
     * before then are dropped.
     */
    private var unblockListener: UnblockUserClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUserViewHolder {
        val binding =
            AvatarTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BlockedUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BlockedUserViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    fun setUnblockListener(unblockUserClickListener: UnblockUserClickListener){
        unblockListener=unblockUserClickListener
    }

    inner class BlockedUserViewHolder(private val binding: AvatarTextBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UserInfo) {
            // Listeners are set again on every bind, so a recycled row never reports the item it
            // showed before.
            binding.avatarImage.setImageURI(item.profileImageUrl)
            binding.fullNameText.text=item.fullName
            binding.emailText.text=item.userName
            binding.nameText.setOnClickListener {
                // bindingAdapterPosition is read at tap time, so it matches the row's current
                // place after list changes; it can be RecyclerView.NO_POSITION (-1) while the
                // holder is not bound.
                unblockListener?.onUnblockRequested(bindingAdapterPosition,item)
            }
            binding.avatarImage.setOnClickListener {
                unblockListener?.openProfileLink(item.userId)
            }
        }
    }

    /**
     * Treats two entries as the same item only when the whole UserInfo values are equal, and
     * treats their contents as the same when their userIds match.
     */
    class UserDiffCallback : DiffUtil.ItemCallback<UserInfo>() {
        override fun areItemsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: UserInfo, newItem: UserInfo): Boolean =
            oldItem.userId == newItem.userId
    }
}
