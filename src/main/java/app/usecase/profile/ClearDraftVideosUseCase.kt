/*
 * Suspends while DraftApi.clearDrafts runs, taking no input and returning nothing to the caller.
 */
package app.usecase.profile

import app.api.DraftApi
import sdk.NoInputUseCase

class ClearDraftVideosUseCase(
    private val databaseRepository: DraftApi
) : NoInputUseCase<Unit> {
    override suspend fun execute() {
        databaseRepository.clearDrafts()
    }

}
