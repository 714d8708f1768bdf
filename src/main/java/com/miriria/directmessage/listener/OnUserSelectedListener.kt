package com.miriria.directmessage.listener

/**
 * The direct-message host (DirectMessageActivity) hears of a user tapped in the chat list or a
 * chat window (avatar or name); ProfileDMActivity opens that user's profile.
 */
interface OnUserSelectedListener {
    fun onUserSelected(userId: String)
}
