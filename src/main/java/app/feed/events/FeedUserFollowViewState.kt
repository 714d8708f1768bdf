/*
 * Replaces the followed-user list in stored settings; nothing happens when the repository or its
 * settings are null.
 */
package app.feed.events

import com.miriria.feed.FeedFragment

fun FeedFragment.applyFollowedUserIds(connections: List<String>) {
    settingsRepository?.getSettings()?.followingList = connections
}
