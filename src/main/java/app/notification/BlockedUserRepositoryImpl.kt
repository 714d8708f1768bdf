/*
 * Implements ListSyncApi by handing each whole list of ids straight to the store imported under
 * the alias BlockedUserStore, saving or deleting it in one call.
 */
package app.notification

import store.HashtagStore as BlockedUserStore
import app.api.ListSyncApi

class BlockedUserRepositoryImpl(private val blockedUserStorage: BlockedUserStore) :
    ListSyncApi {

    override suspend fun saveList(blockedUserList: List<String>) {
        blockedUserStorage.save(blockedUserList)
        Result.success(true)
    }

    override suspend fun deleteList(blockedIdList: List<String>) {
        blockedUserStorage.delete(blockedIdList)
        Result.success(true)
    }
}
