/*
 * Lists UserDetails rows, each with avatar, names and a follow button. The follow state does not
 * come from the item. Each holder observes AppState.tagListLiveData and decides the state each
 * time the list is delivered, then writes the result back into userDetails.isFollowing. The follow
 * click handler reads that flag to decide whether to call onFollowClick. Each holder keeps at most
 * one registered observer, tied to viewLifecycleOwner, and swaps it on every bind.
 * setItemClickListener must be called before any row is bound.
 */
package app.profile.ui

import app.binding.UserCardBinding
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.getTabBarColor
import app.common.util.getBottomBarColor
import app.common.util.getDefaultColor
import app.common.util.getInActiveColor
import app.dto.UserDataInfo
import app.dto.UserDetails
import com.telvora.R
import app.permission.AppState

class UserDetailsAdapter(private val viewLifecycleOwner: LifecycleOwner) : RecyclerView.Adapter<UserDetailsAdapter.UserViewHolder>() {
    private var items = ArrayList<UserDetails>()
    /**
     * The row whose userId equals this user's id gets an invisible follow button instead of a
     * follow state.
     */
    private var currentUser: UserDataInfo? = null
    /**
     * lateinit: binding a row before setItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemClickListener: UserActionListener

    /**
     * Declared inner so its observer can read the adapter's currentUser and viewLifecycleOwner.
     */
    inner class UserViewHolder(private val binding: UserCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Keeps the observer registered for the current item so the next bind can remove it.
         * Otherwise a recycled holder would keep observers for earlier users, all writing into
         * this one binding.
         */
        private var tagObserver: Observer<List<String>?>? = null

        /**
         * Runs on every bind, including recycled holders, and each run replaces the holder's
         * observer on AppState.tagListLiveData.
         */
        fun bindUserDetails(itemClickListener:UserActionListener, userDetails: UserDetails) {


            binding.avatar.setImageURI(userDetails.profileImageUrl)
            binding.titleText.text = userDetails.fullName
            binding.subtitleText.text = userDetails.userName
            // Tagged users and the current user are shown as already followed
            tagObserver?.let { AppState.tagListLiveData.removeObserver(it) }
            // A new observer on an active owner gets the latest list, if one is set, so the button
            // is styled at bind time. It is styled again on every later change.
            tagObserver = Observer<List<String>?> { userList ->
                val isTagged =
                    userList?.contains(userDetails.userId) ?: false

                val isCurrentUser = userDetails.userId == currentUser?.userId
                val isFollowing = isTagged || isCurrentUser
                // Inside this branch isCurrentUser is false, so isFollowing reduces to isTagged.
                if (userDetails.userId != currentUser?.userId){
                    binding.followButton.visibility = View.VISIBLE
                    if (isFollowing) {
                        // Making the button not clickable is backed up by the isFollowing check in
                        // the click listener below.
                        binding.followButton.isClickable = false
                        binding.followButton.background =
                            binding.avatar.context.resources.getDrawable(R.drawable.follow_item_bg_follow)
                        // Color.parseColor throws IllegalArgumentException if a context colour
                        // helper returns a string it cannot parse.
                        binding.followButton.background.setTint(
                            Color.parseColor(
                                binding.root.context.getInActiveColor()
                            )
                        )
                        binding.followButton.setTextColor(
                            Color.parseColor(
                                binding.root.context.getBottomBarColor()
                            )
                        )
                        binding.followButton.text =
                            binding.followButton.context.resources.getString(R.string.following)
                        // Written back to the item so the follow click handler sees the state the
                        // button shows.
                        userDetails.isFollowing = true
                    } else {
                        binding.followButton.isClickable = true
                        binding.followButton.background =
                            binding.followButton.context.resources.getDrawable(R.drawable.follow_item_bg_unfollow)
                        binding.followButton.background.setTint(
                            Color.parseColor(
                                binding.root.context.getTabBarColor()
                            )
                        )
                        binding.followButton.setTextColor(
                            Color.parseColor(
                                binding.root.context.getDefaultColor()
                            )
                        )
                        binding.followButton.text =
                            binding.followButton.context.resources.getString(R.string.follow)
                        userDetails.isFollowing = false
                    }
                }else{
                    // INVISIBLE keeps the button's space in the layout, unlike GONE.
                    binding.followButton.visibility = View.INVISIBLE
                    userDetails.isFollowing = false
                }
            }.also { AppState.tagListLiveData.observe(viewLifecycleOwner, it) }

            binding.avatar.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, so it reflects inserts
                // made since the bind. It is RecyclerView.NO_POSITION (-1) if the holder is no
                // longer bound.
                itemClickListener.onProfileClick(bindingAdapterPosition, userDetails)
            }

            binding.titleText.setOnClickListener {
                itemClickListener.onProfileClick(bindingAdapterPosition, userDetails)
            }

            binding.subtitleText.setOnClickListener {
                itemClickListener.onProfileClick(bindingAdapterPosition, userDetails)
            }

            binding.followButton.setOnClickListener {
                // Followed rows ignore taps, so onFollowClick fires only for rows shown as Follow.
                if (!userDetails.isFollowing) {
                    itemClickListener.onFollowClick(bindingAdapterPosition, userDetails)
                }
            }
        }
    }

    fun clearItems(){
        items.clear()
    }

    /**
     * Appends to the end and reports only the new range. Example: 10 existing items plus 5 new
     * ones gives notifyItemRangeInserted(10, 5), covering positions 10 to 14.
     */
    fun addItems(list: List<UserDetails>) {
        val startPosition = items.size;
        items.addAll(list)
        notifyItemRangeInserted(startPosition, list.size)
    }

    fun setItemClickListener(itemClickListener: UserActionListener) {
        this.itemClickListener = itemClickListener
    }

    /**
     * The rebind registers a new observer. If the tag list already has a value and the owner is
     * active, the observer recomputes isFollowing and can reset it to false unless the user is in
     * the list.
     */
    fun markItemAsSeen(position: Int) {
        items[position].apply {
            isFollowing = true
        }.also {
            notifyItemChanged(position)
        }
    }
    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        holder.bindUserDetails(itemClickListener, items[position])
    }

    /**
     * There is only one view type, so every row inflates the same UserCardBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val binding = UserCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return UserViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size
}
