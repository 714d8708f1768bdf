/*
 * Loads the report options and submits a user report, each through its own use case. Both methods
 * return a new flow set to Loading. They then collect the use case in viewModelScope and replace
 * the value with Success or Failure as results arrive.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.ReportReqDto
import app.result4.ReportOptionsResult
import app.result4.ReportState
import app.usecase.profile.ReportOptionListUseCase
import app.usecase.profile.ReportResUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportUserOptionViewModel(
    private val reportOptionListUseCase: ReportOptionListUseCase,
    private val reportResUseCase: ReportResUseCase
) : ViewModel() {

    /**
     * Takes no input, so each call simply fetches the option list again into a separate flow.
     */
    fun getReportUserOptions(): MutableStateFlow<ReportOptionsResult> {
        val state = MutableStateFlow<ReportOptionsResult>(ReportOptionsResult.Idle)
        state.value = ReportOptionsResult.Loading
        viewModelScope.launch {
            reportOptionListUseCase.execute().collect {
                when (it) {
                    is Result.Success -> {
                        state.value = ReportOptionsResult.Success(it.value)
                    }
                    is Result.Failure -> {
                        state.value = ReportOptionsResult.Failure(it.exception)
                    }
                }
            }
        }
        return state
    }

    /**
     * The returned flow is mutable, so the caller can also write to it.
     */
    fun reportUser(input: ReportReqDto): MutableStateFlow<ReportState> {
        val state = MutableStateFlow<ReportState>(ReportState.Idle)
        state.value = ReportState.Loading
        viewModelScope.launch {
            // StateFlow does not re-emit a value equal to its current one, so collectors see only
            // changes.
            reportResUseCase.execute(input).collect {
                when (it) {
                    is Result.Success -> {
                        state.value = ReportState.Success(it.value)
                    }

                    is Result.Failure -> {
                        state.value = ReportState.Failure(it.exception)
                    }
                }
            }
        }
        return state
    }
}
