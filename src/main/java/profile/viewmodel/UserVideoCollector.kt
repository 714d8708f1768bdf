package profile.viewmodel

import app.dto.TimelineVideoList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.InteractionVideosResult

internal class UserVideoCollector(
    private val state: MutableStateFlow<InteractionVideosResult>
) : FlowCollector<app.result.Result<TimelineVideoList>> {
    /**
     * Each result overwrites the previous one, so a failure shown now can still turn into Success
     * if the flow emits again.
     */
    override suspend fun emit(value: app.result.Result<TimelineVideoList>) {
        when (value) {
            is app.result.Result.Success -> {
                state.value = InteractionVideosResult.Success(value.value)
            }

            is app.result.Result.Failure -> {
                state.value = InteractionVideosResult.Error(value.exception)
            }
        }
    }
}
