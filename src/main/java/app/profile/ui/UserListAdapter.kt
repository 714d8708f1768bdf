/*
 * Lists suggested users with avatar, names and a follow button. Follow state comes from
 * AppState.tagListLiveData, a list of followed user ids, observed with the adapter's
 * lifecycleOwner. Each view holder keeps one FollowStateObserver and replaces it on every bind, so
 * only the row's current user restyles the button. Taps on the avatar or either name open the
 * profile, and a follow tap reaches the listener only while the user is not marked as following.
 * Call setItemClickListener before the first bind, since it is lateinit, and call setCurrentUser
 * before binding so the signed-in user's own row hides its button.
 */
package app.profile.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics2.getTabBarColor
import app.binding.SuggestedUserBinding
import app.common.util.getDefaultColor
import app.common.util.getDisableBackgroundColor
import app.common.util.getInActiveColor
import app.dto.UserDataInfo
import app.dto.UserDetails
import app.permission.AppState
import com.telvora.R

class UserListAdapter (private val lifecycleOwner: LifecycleOwner)  : RecyclerView.Adapter<UserListAdapter.SuggestedUserViewHolder>()  {
    /**
     * Entries are changed in place, because observers and setItemFollowed write isFollowing on
     * them directly.
     */
    private var users = mutableListOf<UserDetails>()
    /**
     * Stays null until setCurrentUser; observers read it each time the tag list changes, so
     * setting it later takes effect on the next change or rebind.
     */
    private var currentUser:UserDataInfo?=null
    private lateinit var itemClickListener : UserActionListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestedUserViewHolder {
        val binding = SuggestedUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SuggestedUserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SuggestedUserViewHolder, position: Int) {
        holder.bind(itemClickListener,users[position])
    }

    override fun getItemCount(): Int {
        return users.size
    }


    /**
     * Sends no notification; the list on screen is refreshed by the next addUsers, so call the two
     * together.
     */
    fun clearUsers() {
        users.clear()
    }

    fun addUsers(list: List<UserDetails>) {
        users.addAll(list)
        // Appending triggers a full refresh rather than a range insert, so every visible row is
        // bound again.
        notifyDataSetChanged()
    }
    fun setCurrentUser(user: UserDataInfo?) {
        currentUser=user

    }
    fun setItemClickListener(itemClickListener:UserActionListener){
        this.itemClickListener=itemClickListener

    }
    inner class SuggestedUserViewHolder(private val binding: SuggestedUserBinding) : RecyclerView.ViewHolder(binding.root) {
        private var followStateObserver: FollowStateObserver? = null

        @SuppressLint("NewApi")
        fun bind(itemClickListener:UserActionListener,userDetails: UserDetails) {


            binding.avatar.setImageURI(userDetails?.profileImageUrl)
            binding.fullNameText.setText(userDetails?.fullName)
            binding.userNameText.setText(userDetails?.userName)
            // The previous observer is removed first. Otherwise a recycled holder would keep
            // restyling its button for the user it showed before, and observers would pile up on
            // the shared LiveData.
            followStateObserver?.let { AppState.tagListLiveData.removeObserver(it) }
            val observer = FollowStateObserver(userDetails,this@UserListAdapter,binding)
            followStateObserver = observer
            // LiveData sends its latest list to a new observer right away once the owner is at
            // least started, so the button is styled during bind.
            AppState.tagListLiveData.observe(lifecycleOwner, observer)
            binding.avatar.setOnClickListener {
                itemClickListener.onProfileClick(bindingAdapterPosition, userDetails)
            }
            binding.fullNameText.setOnClickListener {
                itemClickListener.onProfileClick(bindingAdapterPosition, userDetails)
            }
            binding.userNameText.setOnClickListener {
                itemClickListener.onProfileClick(bindingAdapterPosition, userDetails)
            }
            // The isFollowing flag written by the observer decides whether the tap goes through;
            // users already marked as following are ignored.
            binding.followButton.setOnClickListener {
                if(!userDetails.isFollowing){
                    itemClickListener.onFollowClick(bindingAdapterPosition,userDetails)

                }
            }
        }


        // Styles the follow button from the followed-id list; hidden for the current user.
        private inner class FollowStateObserver(
            private val userDetails: UserDetails,
            private val adapter: UserListAdapter,
            private val binding: SuggestedUserBinding
        ) : Observer<List<String>?> {

            override fun onChanged(tags: List<String>?) {
                // A null list counts as not followed.
                val isFollowedByTag = tags?.contains(userDetails.userId) ?: false
                val isCurrentUser = adapter.currentUser?.userId == userDetails.userId
                val isFollowed = isFollowedByTag || isCurrentUser
                // Inside this branch isCurrentUser is false, so isFollowed comes from the tag list
                // alone.
                if(userDetails.userId != adapter.currentUser?.userId) {
                    binding.followButton.visibility = View.VISIBLE
                    if (isFollowed) {
                        binding.followButton.setClickable(false)
                        binding.followButton.background = binding.avatar.context.resources.getDrawable(R.drawable.bg_followed_button)
                        binding.followButton.background.setTint(Color.parseColor(binding.root.context.getInActiveColor()))
                        binding.followButton.setTextColor(Color.parseColor(binding.root.context.getDisableBackgroundColor()))
                        binding.followButton.text = binding.followButton.context.resources.getString(R.string.following)
                        userDetails.isFollowing = true
                    } else {
                        binding.followButton.setClickable(true)
                        binding.followButton.background = binding.followButton.context.resources.getDrawable(R.drawable.bg_follow_button)
                        binding.followButton.background.setTint(Color.parseColor(binding.root.context.getTabBarColor()))
                        binding.followButton.setTextColor(Color.parseColor(binding.root.context.getDefaultColor()))
                        binding.followButton.text = binding.followButton.context.resources.getString(R.string.follow)
                        userDetails.isFollowing = false
                    }
                }
                else{
                    // INVISIBLE keeps the button's space in the layout so the row does not shift;
                    // the own row is never marked as following.
                    binding.followButton.visibility = View.INVISIBLE
                    userDetails.isFollowing = false
                }
            }

        }
    }

    /**
     * position must be within the list, or the lookup throws. The rebind it triggers registers a
     * new observer, which sets isFollowing again from the tag list. The flag stays true only if
     * the user's id is in that list.
     */
    fun setItemFollowed(position: Int) {
        users[position].isFollowing = true
        notifyItemChanged(position)
    }


}
