/*
 * Exposes hashtag detail and hashtag video results as StateFlows. Each call builds a fresh flow,
 * sets it to Loading and returns it at once. It also launches a coroutine in viewModelScope that
 * collects the use case's flow and maps each Success or Failure into the matching FetchResult or
 * VideoResult. The coroutine stops when the view model is cleared, and calling a method twice
 * yields two independent flows.
 */
package hashtag

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hashtag.HashtagQuery
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import result.FetchResult
import result.VideoResult
import usecase.GetHashtagDetailUseCase
import usecase.GetHashtagFeedUseCase

class HashtagDetailViewModel(private val useCase: GetHashtagDetailUseCase,
                             private val videoUseCase: GetHashtagFeedUseCase
) : ViewModel(){

    fun getHashtagDetail(params: HashtagQuery) : MutableStateFlow<FetchResult> {
        val result = MutableStateFlow<FetchResult>(FetchResult.Idle)
        // Idle is replaced before the flow is returned, so collectors first see Loading.
        result.value = FetchResult.Loading
        viewModelScope.launch {
            val detailResult = useCase(params)
            // Each emission overwrites the previous state; because this is a StateFlow, a slow
            // collector may see only the latest value.
            detailResult.collect { res->
                when(res){
                    is Result.Success->{
                        result.value = FetchResult.Success(res.value)
                    }
                    is  Result.Failure -> {
                        result.value = FetchResult.Failure(res.exception)
                    }
                }
            }
        }
        return result
    }

    fun getHashtagVideos(params: HashtagQuery) : MutableStateFlow<VideoResult> {
        val videoResult = MutableStateFlow<VideoResult>(VideoResult.Idle)
        videoResult.value = VideoResult.Loading
        viewModelScope.launch {
            val videoRes = videoUseCase.invoke(params)
            videoRes.collect { res->
                when(res){
                    is Result.Success->{
                        videoResult.value = VideoResult.Success(res.value)
                    }
                    is  Result.Failure -> {
                        videoResult.value = VideoResult.Failure(res.exception)
                    }
                }
            }
        }
        return videoResult
    }

}
