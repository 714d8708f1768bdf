/*
 * Loads report options and submits a user report, and shows the progress of each request as its
 * own state flow. Both methods create a new MutableStateFlow, collect the use case's flow in
 * viewModelScope and turn every Result into a Success or Failure state, so the latest emission is
 * the one shown.
 */
package app.directmessage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.ReportReqDto
import app.result4.ReportOptionsResult
import app.result4.ReportState
import app.usecase.profile.ReportOptionListUseCase
import app.usecase.profile.ReportResUseCase
import result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ReportUserOptionViewModel(
    private val reportOptionListUseCase: ReportOptionListUseCase,
    private val reportResUseCase: ReportResUseCase
) : ViewModel() {

    fun getReportUserOptions(): MutableStateFlow<ReportOptionsResult> {

        val reportOptionsResult = MutableStateFlow<ReportOptionsResult>(ReportOptionsResult.Loading)
        // Loading is replaced at once, so callers see Idle until the use case first emits.
        reportOptionsResult.value = ReportOptionsResult.Idle

        viewModelScope.launch {
            reportOptionListUseCase.invoke().collect { response ->
                when (response) {
                    is Result.Success -> {
                        reportOptionsResult.value = ReportOptionsResult.Success(response.value)
                    }

                    is Result.Failure -> {
                        reportOptionsResult.value = ReportOptionsResult.Failure(response.exception)
                    }
                }
            }
        }
        return reportOptionsResult
    }

    fun reportUser(input: ReportReqDto): MutableStateFlow<ReportState> {

        val reportState = MutableStateFlow<ReportState>(ReportState.Loading)
        reportState.value = ReportState.Idle

        viewModelScope.launch {
            // A Failure only sets the state and collection keeps going, so a later emission from
            // the same flow replaces it.
            reportResUseCase.invoke(input)
                .collect { response ->
                    when (response) {
                        is Result.Success -> {
                            reportState.value = ReportState.Success(response.value)
                        }

                        is Result.Failure -> {
                            reportState.value = ReportState.Failure(response.exception)
                        }
                    }
                }
        }

        return reportState
    }

}
