/*
 * Turns comment, reply, blocking and user-event use cases into flows of UI result states. Most
 * methods create a fresh MutableStateFlow, set it to Idle, start collecting the use case in
 * viewModelScope, and map each Result.Success or Result.Failure onto the matching result type.
 * Those collections stop when the ViewModel is cleared. Edits instead publish into one shared flow
 * that getState exposes read-only. Saving the block list suspends the caller rather than launching
 * work.
 */
package feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.comment.CommentParams
import app.comment.DeleteComment
import app.comment.EditComment
import app.comment.EditCommentReqDto
import app.comment.PostComment
import app.comment.PostCommentReqDto
import app.comment.Comments as ReplyList
import app.dto.BlockUserReqDto
import app.result2.DeleteCommentResult
import app.result2.EditCommentResult
import app.result2.PostCommentResult
import app.result2.ReplyListResult
import app.result2.UserEventResult
import app.result4.CommonResult
import app.video.VideoUserEvent as UserEvent
import app.video.VideoEventByUserReq
import app.usecase.profile.BlockUserUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import comments.CommentsUseCase
import comments.DeleteCommentUseCase
import comments.EditCommentUseCase
import comments.PostCommentUseCase
import comments.ReplyUseCase
import core.result.Result
import app.repo.UserEventRepo as BlockUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.network2.BaseResponse as ActionResponse

/**
 * Each injected dependency is used by exactly one method; blockUseCase is the user-event
 * repository and only serves userEvent, while blockUserUseCase performs the actual block.
 */
class CommentViewModel(
    private val commentsUseCase: CommentsUseCase,
    private val postUseCase: PostCommentUseCase,
    private val editUseCase: EditCommentUseCase,
    private val deleteUseCase: DeleteCommentUseCase,
    private val replyUseCase: ReplyUseCase,
    private val blockUseCase: BlockUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val savedBlockListUseCase: SaveBlockUserIdListUseCase
) : ViewModel() {

   /**
    * Shared by every editComment call. It holds Loading until the first edit sets Idle, and later
    * edits overwrite the outcome of earlier ones.
    */
   private val state = MutableStateFlow<EditCommentResult>(EditCommentResult.Loading)



    /**
     * Fetches the user's events for a video request; each call starts an independent collection
     * and returns its own flow.
     */
    fun userEvent(params: VideoEventByUserReq): MutableStateFlow<UserEventResult> {
        val state = MutableStateFlow<UserEventResult>(UserEventResult.Loading)
        // Loading is replaced before the flow is returned, so callers start from Idle and then see
        // Success or Failure.
        state.value = UserEventResult.Idle
        viewModelScope.launch {
            // Every emission of the use-case flow overwrites the state; because StateFlow keeps
            // only the latest value, a slow collector may see only the last of several quick
            // results.
            blockUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<UserEvent> -> {
                        state.value = UserEventResult.Success(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = UserEventResult.Failure(newState.exception)
                    }
                }
            }
        }

        // The flow is returned as mutable, so a caller can also write states into it.
        return state
    }
    /**
     * Sends the block request and reports the server response as CommonResult. Saving the blocked
     * ids locally goes through saveBlockUserList as a separate call.
     */
    fun blockUser(params: BlockUserReqDto): MutableStateFlow<CommonResult> {
        val state = MutableStateFlow<CommonResult>(CommonResult.Loading)
        state.value = CommonResult.Idle
        viewModelScope.launch {
            blockUserUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<ActionResponse> -> {
                        state.value = CommonResult.Success(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = CommonResult.Failure(newState.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Deletion reuses EditCommentReqDto as its request. Like the other loaders, it returns its own
     * flow that starts at Idle.
     */
    fun deleteComment(params: EditCommentReqDto): MutableStateFlow<DeleteCommentResult> {
        val state = MutableStateFlow<DeleteCommentResult>(DeleteCommentResult.Loading)
        state.value = DeleteCommentResult.Idle
        viewModelScope.launch {
            deleteUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<DeleteComment> -> {
                        state.value = DeleteCommentResult.Success(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = DeleteCommentResult.Failure(newState.exception)
                    }
                }
            }
        }

        return state
    }
    /**
     * Returns nothing; callers must observe the result through getState.
     */
    fun editComment(params: EditCommentReqDto) {
        state.value = EditCommentResult.Idle
        viewModelScope.launch {
            editUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<EditComment> -> {
                        state.value = EditCommentResult.Success(newState.value)
                        // Runs after Success has been published, so observers already hold the new
                        // value.
                        onCommentEdited(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = EditCommentResult.Failure(newState.exception)
                    }
                }
            }
        }
    }

    private fun onCommentEdited(value: EditComment) {
        // Nothing further happens once an edit succeeds.
    }


    /**
     * Loads replies for the given CommentParams into a new flow each call; repeated calls do not
     * share or cancel earlier requests.
     */
    fun getCommentReply(params: CommentParams): MutableStateFlow<ReplyListResult> {
        val state = MutableStateFlow<ReplyListResult>(ReplyListResult.Loading)
        state.value = ReplyListResult.Idle
        viewModelScope.launch {
            replyUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<ReplyList> -> {
                        state.value = ReplyListResult.Success(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = ReplyListResult.Failure(newState.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Read-only view of the edit flow; a new collector immediately receives the current edit
     * state.
     */
    fun getState() : StateFlow<EditCommentResult> {
        return state
    }

    /**
     * Loads comments through commentsUseCase but wraps them in the same ReplyListResult type as
     * getCommentReply, so both lists can be handled by one renderer.
     */
    fun getVideos(params: CommentParams): MutableStateFlow<ReplyListResult> {
        val state = MutableStateFlow<ReplyListResult>(ReplyListResult.Loading)
        state.value = ReplyListResult.Idle
        viewModelScope.launch {
            commentsUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<ReplyList> -> {
                        state.value = ReplyListResult.Success(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = ReplyListResult.Failure(newState.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Each post gets its own flow, so results of concurrent posts cannot overwrite each other.
     */
    fun postComment(params: PostCommentReqDto): MutableStateFlow<PostCommentResult> {
        val state = MutableStateFlow<PostCommentResult>(PostCommentResult.Loading)
        state.value = PostCommentResult.Idle
        viewModelScope.launch {
            postUseCase.invoke(params).collect { newState ->
                when (newState) {
                    is Result.Success<PostComment> -> {
                        state.value = PostCommentResult.Success(newState.value)
                    }

                    is Result.Failure -> {
                        state.value = PostCommentResult.Failure(newState.exception)
                    }
                }
            }
        }

        return state
    }
    /**
     * Suspends until execute finishes; it is not cancelled with the ViewModel.
     */
    suspend fun saveBlockUserList(value: List<String>) {
        // run only makes viewModelScope the receiver and launches no coroutine, so execute runs in
        // the caller's coroutine.
        viewModelScope.run {
            savedBlockListUseCase.execute(value)
        }
    }
}
