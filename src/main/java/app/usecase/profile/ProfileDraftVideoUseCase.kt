package app.usecase.profile

import draft.DraftVideo
import kotlinx.coroutines.flow.Flow

/** The profile draft video use case of the profile screens (ProfileDraftVideoUseCaseImpl does the work). */
interface ProfileDraftVideoUseCase {
    fun execute(input: String): Flow<List<DraftVideo>>
}
