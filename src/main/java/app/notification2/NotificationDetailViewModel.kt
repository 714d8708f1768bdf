/*
 * Holds three use cases and three private state flows for comment, notification-detail and like
 * results. These flows start at LoadState.Idle, DataState.Idle and PageState.Empty.
 */
package app.notification2

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import app.result3.DataState
import app.result3.LoadState
import app.result3.PageState
import usecase.LikePostUseCase
import usecase.NotificationDetailsUseCase
import usecase.PostCommentUseCase

class NotificationDetailViewModel(
    private val notificationDetailsUseCase: NotificationDetailsUseCase,
    private val postCommentUseCase: PostCommentUseCase,
    private val likePostUseCase: LikePostUseCase
) : ViewModel() {

    private val _commentState = MutableStateFlow<LoadState>(LoadState.Idle)

    private val _notificationDetailsState = MutableStateFlow<DataState>(DataState.Idle)

    /**
     * Unlike the other two flows, this one starts at Empty rather than Idle.
     */
    private val _likeState = MutableStateFlow<PageState>(PageState.Empty)

}
