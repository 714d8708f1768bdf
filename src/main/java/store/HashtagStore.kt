package store

import session.AccountProvider

/**
 * The ids of the users the signed-in user blocked (Koin single), which the feeds, comments and
 * profiles hide. It starts from the blocked list AccountProvider saved when the SDK started; the
 * screens replace it after a block or unblock, and ListSyncApi adds or removes ids.
 */
class HashtagStore(accountProvider: AccountProvider) {
    private val ids = LinkedHashSet(accountProvider.getBlockedUsers())

    val blockedUserIds: List<String>
        get() = synchronized(ids) { ids.toList() }

    fun blockedUserIds(): List<String> = blockedUserIds

    /** Replaces the whole list. */
    fun emit(blockedIds: List<String>) {
        synchronized(ids) {
            ids.clear()
            ids.addAll(blockedIds)
        }
    }

    fun saveBlockedUserIds(blockedIds: List<String>) = emit(blockedIds)

    fun save(blockedIds: List<String>) {
        synchronized(ids) { ids.addAll(blockedIds) }
    }

    fun delete(blockedIds: List<String>) {
        synchronized(ids) { ids.removeAll(blockedIds.toSet()) }
    }
}
