/*
 * Saves the given user id list through ListSyncApi.saveList, then returns a constant string once
 * that call finishes.
 */
package app.usecase.profile

import app.api.ListSyncApi

class SaveBlockUserByIdListUseCase(
    private val blockedUserIdsRepository: ListSyncApi
) {
    suspend fun execute(params: List<String>): String {
        blockedUserIdsRepository.saveList(params)
        return Unit.toString()
    }
}
