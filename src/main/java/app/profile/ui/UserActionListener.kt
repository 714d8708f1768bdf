package app.profile.ui

import app.dto.UserDetails

/** A user row's taps in the followers and following lists: the follow button, and the avatar or names. */
interface UserActionListener {
    fun onFollowClick(position: Int, userDetails: UserDetails)
    fun onProfileClick(position: Int, userDetails: UserDetails)
}
