package uistate

import app.dto.TimelineVideoList

/**
 * The state of a page of the activity-timeline videos (liked, commented, ...): Initial before a
 * request, then Loading, then Success with the page or Error with the thrown cause.
 */
sealed class InteractionVideosResult {
    object Initial : InteractionVideosResult()
    object Loading : InteractionVideosResult()
    data class Error(val throwable: Throwable) : InteractionVideosResult()
    data class Success(val videos: TimelineVideoList) : InteractionVideosResult()
}
