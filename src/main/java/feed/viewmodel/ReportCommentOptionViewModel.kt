/*
 * Wraps two use-case flows in per-call state holders for a comment report screen: one loads the
 * report options, the other submits a report. Each method builds a fresh MutableStateFlow, starts
 * collecting the use case's flow in viewModelScope and returns the holder at once, so callers
 * observe it while results arrive. Calls share no state, so calling a method twice starts two
 * separate requests, and every collection stops when the ViewModel is cleared.
 */
package feed.viewmodel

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

class ReportCommentOptionViewModel(
    private val optionsRepository: ReportOptionListUseCase,
    private val reportRepository: ReportResUseCase
) : ViewModel() {

    fun getReportUserOptions(): MutableStateFlow<ReportOptionsResult> {
        val reportOptions = MutableStateFlow<ReportOptionsResult>(ReportOptionsResult.Loading)
        // The Loading seed is overwritten before the holder is returned, so observers first see
        // Idle until the use case emits.
        reportOptions.value = ReportOptionsResult.Idle

        viewModelScope.launch {
            val flow = optionsRepository.execute()
            // Each emission replaces the current value, and a StateFlow keeps only the latest, so
            // a slow observer may skip earlier results.
            flow.collect { result ->
                when (result) {
                    is Result.Success -> {
                        reportOptions.value = ReportOptionsResult.Success(result.value)
                    }

                    is Result.Failure -> {
                        reportOptions.value = ReportOptionsResult.Failure(result.exception)
                    }
                }
            }
        }
        return reportOptions
    }

    fun reportUser(reportRequest: ReportReqDto): MutableStateFlow<ReportState> {
        val reportResult = MutableStateFlow<ReportState>(ReportState.Loading)
        // As with the options, the caller receives this holder already set to Idle.
        reportResult.value = ReportState.Idle
        viewModelScope.launch {
            val flow = reportRepository.execute(reportRequest)
            flow.collect { result ->
                when (result) {
                    is Result.Success -> {
                        reportResult.value = ReportState.Success(result.value)
                    }

                    is Result.Failure -> {
                        reportResult.value = ReportState.Failure(result.exception)
                    }
                }
            }
        }

        return reportResult
    }
}
