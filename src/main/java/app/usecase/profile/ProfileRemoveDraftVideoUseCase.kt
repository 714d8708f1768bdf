package app.usecase.profile

import app.api.DraftApi

class ProfileRemoveDraftVideoUseCase(private val databaseRepository: DraftApi)  {
    suspend fun execute(id: Int): String {

        // Suspends until the delete returns; if it throws, nothing is returned.
        databaseRepository.deleteDraft(id)
        // The result is always the string form of Unit once the draft is deleted.
        return Unit.toString()


    }
}
