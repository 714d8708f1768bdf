/*
 * Represents fetching auto-suggestions as one of four states that a when expression can match
 * exhaustively.
 */
package app.state

import app.autosuggest.AutoSuggestionInfo

sealed class AutoSuggestionState {
    object Loading : AutoSuggestionState()
    object Empty : AutoSuggestionState()
    /**
     * The AutoSuggestionInfo payload decides equality, because this is a data class.
     */
    data class Success(val autoSuggestionViewState: AutoSuggestionInfo) : AutoSuggestionState()
    data class Failure(val throwable: Throwable) : AutoSuggestionState()
}
