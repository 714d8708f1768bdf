/*
 * Maps each result from the video-list flow onto the InteractionVideosResult flow the view model
 * returned, replacing Loading with Success or Error.
 */
package profile.viewmodel

import app.dto.TimelineVideoList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import uistate.InteractionVideosResult

internal class UserVideoCollector(
    private val state: MutableStateFlow<InteractionVideosResult>
) : FlowCollector<core.result.Result<TimelineVideoList>> {
    override suspend fun emit(value: core.result.Result<TimelineVideoList>) {
        when (value) {
            is core.result.Result.Success -> {
                state.value = InteractionVideosResult.Success(value.value)
            }

            is core.result.Result.Failure -> {
                // The Error state keeps the failure's exception, and a later Success emission
                // would overwrite it.
                state.value = InteractionVideosResult.Error(value.exception)
            }
        }
    }
}
