/*
 * Runs the requests of a video detail screen, such as blocking, downloading, replies, follows,
 * details, likes, comments and user events, through injected use cases, and turns their results
 * into per-screen result states. Each public method except saveBlockUserList makes its own
 * MutableStateFlow and starts a coroutine in viewModelScope that collects the use case's flow. It
 * writes each Success or Failure into that state and returns the flow at once. Calls share no
 * state, so the caller must keep and collect the flow that each call returns. Pending work is
 * cancelled when the ViewModel is cleared.
 */
package feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import app.comment.CommentParams
import app.comment.PostCommentReqDto
import app.dto.BlockUserReqDto
import app.dto.UserFollowReqDto
import app.result2.DownloadResult
import app.result2.PostCommentResult
import app.result2.ReplyListResult
import app.result2.UserEventResult
import app.result2.VideoDetailsResult
import app.result2.VideoLikeResult
import app.result4.CommonResult
import app.result4.UserFollowState
import comments.ReplyUseCase as CommentReplyUseCase
import comments.PostCommentUseCase
import app.usecase.feed.VideoDetailUseCase
import app.usecase.profile.BlockUserUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.profile.UserFollowUseCase
import app.repo.UserEventRepo as VideoEventUseCase
import app.repo.VideoLikeRepo as VideoLikeUseCase
import app.video.VideoEventByUserReq
import app.download.DownloadServiceUseCase
import data.video.VideoDetailParams
import download.DownloadFileRequest
import videolike.VideosLikeRequest

/**
 * Every dependency is used through its execute call only, each by exactly one method below,
 * whatever its field name suggests.
 */
class VideoDetailViewModel(
    private val videoDetailRepository: VideoDetailUseCase,
    private val commentRepository: PostCommentUseCase,
    private val likeRepository: VideoLikeUseCase,
    private val downloadRepository: DownloadServiceUseCase,
    private val eventRepository: VideoEventUseCase,
    private val blockRepository: BlockUserUseCase,
    private val blockedUsersStore: SaveBlockUserIdListUseCase,
    private val commentReplyRepository: CommentReplyUseCase,
    private val followRepository: UserFollowUseCase
) : ViewModel() {

    fun blockUser(body: BlockUserReqDto): kotlinx.coroutines.flow.MutableStateFlow<CommonResult?> {
        // Loading is overwritten on the next line before the flow is returned, so until the first
        // result arrives a collector of this flow sees Idle, not Loading.
        val state = kotlinx.coroutines.flow.MutableStateFlow<CommonResult?>(CommonResult.Loading)
        state.value = CommonResult.Idle

        // Each emission of the use case's flow replaces the state, so a flow that emits twice, for
        // example Failure then Success, leaves only Success visible to late collectors.
        viewModelScope.launch {
            blockRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        // The unwrapped value of the core Success is wrapped again in this
                        // screen's result type; the mapping is one to one with no filtering.
                        state.value = CommonResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        // A Failure does not stop collection; any later emission from the same
                        // flow still overwrites this state.
                        state.value = CommonResult.Failure(result.exception)
                    }
                }
            }
        }

        // Returned before the use case has produced anything, so calling blockUser twice starts
        // two independent requests with two separate state flows.
        return state
    }

    /**
     * Same pattern as blockUser: the download runs in viewModelScope and the returned flow holds
     * Idle until the first DownloadResult is mapped in.
     */
    fun downloadVideo(body: DownloadFileRequest): kotlinx.coroutines.flow.MutableStateFlow<DownloadResult?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<DownloadResult?>(DownloadResult.Loading)
        state.value = DownloadResult.Idle

        viewModelScope.launch {
            downloadRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = DownloadResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = DownloadResult.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Loads replies for the comment described by CommentParams; each call starts a fresh request
     * and a fresh ReplyListResult flow.
     */
    fun getCommentReply(body: CommentParams): kotlinx.coroutines.flow.MutableStateFlow<ReplyListResult?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<ReplyListResult?>(ReplyListResult.Loading)
        state.value = ReplyListResult.Idle

        viewModelScope.launch {
            commentReplyRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = ReplyListResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = ReplyListResult.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Follow requests use the UserFollowState family instead of a Result-named type, but go
     * through the same Idle, then Success or Failure path.
     */
    fun getUserFollow(body: UserFollowReqDto): kotlinx.coroutines.flow.MutableStateFlow<UserFollowState?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<UserFollowState?>(UserFollowState.Loading)
        state.value = UserFollowState.Idle

        viewModelScope.launch {
            followRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = UserFollowState.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = UserFollowState.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Video details arrive through the same collect-and-map path; a new call does not cancel an
     * earlier one still running.
     */
    fun getVideoDetails(body: VideoDetailParams): kotlinx.coroutines.flow.MutableStateFlow<VideoDetailsResult?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<VideoDetailsResult?>(VideoDetailsResult.Loading)
        state.value = VideoDetailsResult.Idle

        viewModelScope.launch {
            videoDetailRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = VideoDetailsResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = VideoDetailsResult.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * The like request is collected until its flow completes, and each emitted result becomes the
     * current VideoLikeResult.
     */
    fun getVideoLikeByUser(body: VideosLikeRequest): kotlinx.coroutines.flow.MutableStateFlow<VideoLikeResult?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<VideoLikeResult?>(VideoLikeResult.Loading)
        state.value = VideoLikeResult.Idle

        viewModelScope.launch {
            likeRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = VideoLikeResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = VideoLikeResult.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }

    /**
     * Posting a comment is not deduplicated here; two calls send two requests and return two
     * flows.
     */
    fun postComment(body: PostCommentReqDto): kotlinx.coroutines.flow.MutableStateFlow<PostCommentResult?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<PostCommentResult?>(PostCommentResult.Loading)
        state.value = PostCommentResult.Idle

        viewModelScope.launch {
            commentRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = PostCommentResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = PostCommentResult.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }

    // Suspends until the list is stored; no separate coroutine is started
    suspend fun saveBlockUserList(userList: List<String>) {
        // The scope is only the receiver of with, so execute runs in the caller's coroutine
        // context, and the caller's cancellation and dispatcher apply, not those of
        // viewModelScope.
        with(viewModelScope) { blockedUsersStore.execute(userList) }
    }

    /**
     * The user event request follows the same path as the other methods, and its UserEventResult
     * flow stays at Idle until the event use case emits.
     */
    fun userEvent(body: VideoEventByUserReq): kotlinx.coroutines.flow.MutableStateFlow<UserEventResult?> {
        val state = kotlinx.coroutines.flow.MutableStateFlow<UserEventResult?>(UserEventResult.Loading)
        state.value = UserEventResult.Idle

        viewModelScope.launch {
            eventRepository.execute(body).collect { result ->
                when (result) {
                    is core.result.Result.Success -> {
                        state.value = UserEventResult.Success(result.value)
                    }
                    is core.result.Result.Failure -> {
                        state.value = UserEventResult.Failure(result.exception)
                    }
                }
            }
        }

        return state
    }
}
