/*
 * Both block-direction id lists are nullable and default to empty, so readers must handle null.
 */
package app.dto

data class BlockedUserIds(
    val blockedByUser: List<String>? = emptyList(),
    val blockedUser: List<String>? = emptyList()
)
