/*
 * Follows the same pattern for video reports: getReportData loads report data and postReportVideo
 * submits a PostReportRequest. Each returns a new MutableStateFlow that a coroutine in
 * viewModelScope fills by mapping each Result to a Success or Failure state. The two differ in
 * their starting state, since report data stays at Loading while a posted report is reset to Idle
 * before it is returned. Calls share no state, and collection stops when the ViewModel is cleared.
 */
package feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result2.PostVideoReportResult
import app.result2.ReportDataState
import core.result.Result
import data.video.PostReportRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import sdk.ReportDataRepository
import sdk.ReportPostRepository

class ReportVideoViewModel (
    private val dataRepository: ReportDataRepository,
    private val postRepository: ReportPostRepository
) : ViewModel() {

    fun getReportData(): MutableStateFlow<ReportDataState> {
        val reportData = MutableStateFlow<ReportDataState>(ReportDataState.Loading)
        // Observers start from Loading until the first result arrives.
        reportData.value = ReportDataState.Loading
        viewModelScope.launch {
            val flow = dataRepository.execute()
            flow.collect{ result ->
                when (result) {
                    is Result.Success -> {
                        reportData.value = ReportDataState.Success(result.value)
                    }

                    is Result.Failure -> {
                        reportData.value = ReportDataState.Failure(result.exception)
                    }
                }
            }
        }
        return reportData
    }

    fun postReportVideo(reportRequest: PostReportRequest): MutableStateFlow<PostVideoReportResult> {
        val reportResult = MutableStateFlow<PostVideoReportResult>(PostVideoReportResult.Loading)
        reportResult.value = PostVideoReportResult.Idle
        // The request runs asynchronously, so the returned holder stays Idle until the repository
        // flow emits, then takes each result in turn.
        viewModelScope.launch {
            val flow = postRepository.execute(reportRequest)
            flow.collect{ result ->
                when (result) {
                    is Result.Success -> {
                        reportResult.value = PostVideoReportResult.Success(result.value)
                    }
                    is Result.Failure -> {
                        // A failure does not end collection, so any later emission from the same
                        // flow would overwrite this state.
                        reportResult.value = PostVideoReportResult.Failure(result.exception)
                    }
                }
            }
        }
        return reportResult
    }
}
