package app.usecase.profile

import app.api.ListSyncApi

class SaveBlockUserIdListUseCase(val blockedUserIdsRepository: ListSyncApi) {

    suspend fun execute(usersIdToBlock: List<String>): String {
        blockedUserIdsRepository.saveList(usersIdToBlock)
        // Returned string is constant; exceptions from saveList propagate unchanged.
        return Unit.toString()
    }
}
