package followers

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the profile screen hands to the followers and following tabs (extra and argument
 * "followers_following_info"): whose lists, which tab opens first (0 followers, 1 following), the
 * user's name and both counts, which the tab titles show.
 */
@Parcelize
data class FollowersFollowingInfo(
    val userId: String?,
    val selectedTab: Int,
    val fullName: String?,
    val followersCount: Int,
    val followingCount: Int,
    val isPublic: Boolean = true
) : Parcelable
