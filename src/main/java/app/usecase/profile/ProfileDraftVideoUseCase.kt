package app.usecase.profile

import draft.DraftVideo
import kotlinx.coroutines.flow.Flow

/** The profile draft video use case of the profile screens (ProfileDraftVideoUseCaseImpl does the work). */
interface ProfileDraftVideoUseCase {
    fun execute(input: String): Flow<List<DraftVideo>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: String): Flow<List<DraftVideo>> = execute(input)
}
