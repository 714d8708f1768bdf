/*
 * Reads the drafts list from DraftApi and emits it as the only item of a Flow.
 */
package app.usecase.profile

import app.api.DraftApi
import draft.DraftVideo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileDraftVideoUseCaseImpl(private val databaseRepository: DraftApi) :
    ProfileDraftVideoUseCase {
    override fun execute(input: String): Flow<List<DraftVideo>> {

        // Nothing is read until the flow is collected.
        return flow {
            emit(databaseRepository.getDrafts())


        }
    }
}
