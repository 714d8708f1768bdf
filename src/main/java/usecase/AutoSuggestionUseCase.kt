package usecase

import app.autosuggest.AutoSuggestionInfo
import app.creator.model.CreatorParams
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The creator's caption suggestions use case (b2.AutoSuggestionUseCaseImpl does the work). */
interface AutoSuggestionUseCase {
    fun execute(input: CreatorParams): Flow<Result<AutoSuggestionInfo>>

    /** Callers may call the use case itself in place of execute. */
    operator fun invoke(input: CreatorParams): Flow<Result<AutoSuggestionInfo>> = execute(input)
}
