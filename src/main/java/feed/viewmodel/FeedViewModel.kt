/*
 * Turns each use case's Flow of Result into a StateFlow of a screen-specific result type for the
 * feed screen. Every get-style method follows the same steps. It builds a fresh MutableStateFlow
 * and sets it to Idle. It launches a coroutine in viewModelScope that collects the use case and
 * maps Success and Failure to the matching result subtype. It returns the flow at once, before any
 * result arrives. No flow is cached or shared, so each call starts its own request, while the
 * suspend save and coach-mark methods run their use case directly in the caller's coroutine.
 */
package feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.client.model.FeedVideoParams as HomeFeedRequest
import app.download.DownloadServiceUseCase
import app.dto.UserFollowReqDto
import app.feed5.DiscoverParams
import app.repo.UserEventRepo
import app.repo.VideoLikeRepo
import app.result2.BlockedUsersResult
import app.result2.DownloadResult
import app.result2.HomeFeedResult
import app.result2.MetaIdsResult
import app.result2.UserEventResult
import app.result2.VideoLikeResult
import app.result2.WidgetResponseResult
import app.result4.UserFollowState
import app.session.SessionConfig as SettingsStore
import app.usecase.curation.CurationUseCase
import app.usecase.feed.BlockedUserListUseCase
import app.usecase.feed.ClientTokenVerifyUseCase
import app.usecase.feed.FeedVideoUseCase
import app.usecase.feed.HomeFeedUseCase
import app.usecase.feed.MetaIdsUseCase
import app.usecase.profile.SaveBlockUserByIdListUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.profile.UserFollowUseCase
import app.usecase.user.CreatorCoachMarkStore
import app.usecase.user.SaveAccessTokenUseCase
import app.usecase.user.SaveUserDataUseCase
import app.usecase.user.SwipeCoachMarkStore
import app.video.VideoEventByUserReq
import com.miriria.domain.entities.feed.MetaIdsReqDto
import core.result.Result
import download.DownloadFileRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import videolike.VideosLikeRequest

/**
 * All collaborators are injected through the constructor and the class keeps no mutable fields of
 * its own, so per-request state lives only in the flows the methods return.
 */
class FeedViewModel(
    private val sessionRepo: HomeFeedUseCase,
    private val videoRepo: FeedVideoUseCase,
    private val videoLikeRepo: VideoLikeRepo,
    private val downloadRepo: DownloadServiceUseCase,
    private val userEventRepo: UserEventRepo,
    private val settingsStore: SettingsStore,
    private val feedCache: ClientTokenVerifyUseCase,
    private val prefsStore: SaveAccessTokenUseCase,
    private val coachMarkStore: SaveUserDataUseCase,
    private val curationRepo: CurationUseCase,
    private val blockedUserRepo: BlockedUserListUseCase,
    private val saveBlockedUserUseCase: SaveBlockUserIdListUseCase,
    private val saveBlockByUserUseCase: SaveBlockUserByIdListUseCase,
    private val swipeCoachMarkStore: SwipeCoachMarkStore,
    private val creatorCoachMarkStore: CreatorCoachMarkStore,
    private val followRepo: UserFollowUseCase,
    private val metaIdsRepo: MetaIdsUseCase) : ViewModel() {


    /** Fetches the blocked-user list; the result is emitted on the returned [StateFlow]. */
    fun getBlockedUserList(): StateFlow<BlockedUsersResult> {
        // The Loading initial value is replaced two lines down before the flow is returned, so a
        // collector's first value is Idle, followed by Success or Failure once the use case emits.
        val sharedFlow = MutableStateFlow<BlockedUsersResult>(BlockedUsersResult.Loading)

        // Set before the coroutine is launched, so Idle is already the value when the caller
        // receives the flow.
        sharedFlow.value = BlockedUsersResult.Idle
        // The job belongs to viewModelScope and is cancelled when the ViewModel is cleared, after
        // which no result is delivered; callers get no Job handle to cancel it sooner.
        viewModelScope.launch {
            // Each emitted Result overwrites the flow's value. StateFlow keeps only the latest, so
            // two results arriving before a collector reads show only the second, and a value
            // equal to the current one is not re-emitted.
            blockedUserRepo().collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = BlockedUsersResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = BlockedUsersResult.Failure(result.exception)
                }
            }
        }

        // The MutableStateFlow is handed out through its read-only StateFlow type.
        return sharedFlow
    }

    /**
     * Passes discoverParams unchanged to curationRepo and wraps each emitted Result in a
     * WidgetResponseResult.
     */
    fun getCurationData(discoverParams: DiscoverParams): StateFlow<WidgetResponseResult> {
        val sharedFlow = MutableStateFlow<WidgetResponseResult>(WidgetResponseResult.Loading)
        sharedFlow.value = WidgetResponseResult.Idle
        viewModelScope.launch {
            // Example: if curationRepo emits Result.Success(w), the value moves from Idle to
            // WidgetResponseResult.Success(w). A Result.Failure(e) becomes
            // WidgetResponseResult.Failure(e) carrying the same exception.
            curationRepo.invoke(discoverParams).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = WidgetResponseResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = WidgetResponseResult.Failure(result.exception)
                }
            }
        }

        return sharedFlow
    }


    /** Fetches the home feed; the result is emitted on the returned [StateFlow]. */
    fun getVideos(request: HomeFeedRequest): StateFlow<HomeFeedResult> {
        val sharedFlow = MutableStateFlow<HomeFeedResult>(HomeFeedResult.Loading)
        sharedFlow.value = HomeFeedResult.Idle
        viewModelScope.launch {
            // The request type is the imported alias of FeedVideoParams, and it goes to videoRepo,
            // the FeedVideoUseCase, rather than to sessionRepo.
            videoRepo.invoke(request).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = HomeFeedResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = HomeFeedResult.Failure(result.exception)
                }
            }
        }
        return sharedFlow
    }

    /**
     * Each call starts a separate follow request and returns its own flow, so two quick calls
     * produce two requests whose results arrive on different flows.
     */
    fun getUserFollow(request :UserFollowReqDto): StateFlow<UserFollowState> {
        val sharedFlow = MutableStateFlow<UserFollowState>(UserFollowState.Loading)
        sharedFlow.value = UserFollowState.Idle
        viewModelScope.launch {
            followRepo.invoke(request).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = UserFollowState.Success(result.value)
                    is Result.Failure -> sharedFlow.value = UserFollowState.Failure(result.exception)
                }
            }
        }
        return sharedFlow
    }



    /**
     * Looks up likes for a VideosLikeRequest through videoLikeRepo and maps each emission into
     * VideoLikeResult.
     */
    fun getVideoLikeByUser(request: VideosLikeRequest): StateFlow<VideoLikeResult> {
        val sharedFlow = MutableStateFlow<VideoLikeResult>(VideoLikeResult.Loading)
        sharedFlow.value = VideoLikeResult.Idle
        viewModelScope.launch {
            videoLikeRepo.invoke(request).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = VideoLikeResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = VideoLikeResult.Failure(result.exception)
                }
            }
        }
        return sharedFlow
    }

    /**
     * Sends a MetaIdsReqDto to metaIdsRepo and maps each emission into MetaIdsResult.
     */
    fun getMetaIds(request :MetaIdsReqDto): StateFlow<MetaIdsResult> {
        val sharedFlow = MutableStateFlow<MetaIdsResult>(MetaIdsResult.Loading)
        sharedFlow.value = MetaIdsResult.Idle
        viewModelScope.launch {
            metaIdsRepo.invoke(request).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = MetaIdsResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = MetaIdsResult.Failure(result.exception)
                }
            }
        }
        return sharedFlow
    }


    /** Fires a download request. Collect the result from the returned [StateFlow]. */
    fun downloadVideo(request: DownloadFileRequest): StateFlow<DownloadResult> {
        val sharedFlow = MutableStateFlow<DownloadResult>(DownloadResult.Loading)

        sharedFlow.value = DownloadResult.Idle
        viewModelScope.launch {
            // downloadRepo is called through its invoke operator. The returned Flow is collected
            // until it completes, each emission replacing the previous value.
            downloadRepo(request).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = DownloadResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = DownloadResult.Failure(result.exception)
                }
            }
        }

        return sharedFlow
    }

    /** Sends a user event; the result is emitted on the returned [StateFlow]. */
    fun userEvent(request: VideoEventByUserReq): StateFlow<UserEventResult> {
        val sharedFlow = MutableStateFlow<UserEventResult>(UserEventResult.Loading)

        sharedFlow.value = UserEventResult.Idle
        viewModelScope.launch {
            // userEventRepo is likewise called through invoke, and its results replace the flow's
            // value as they arrive.
            userEventRepo(request).collect { result ->
                when (result) {
                    is Result.Success -> sharedFlow.value = UserEventResult.Success(result.value)
                    is Result.Failure -> sharedFlow.value = UserEventResult.Failure(result.exception)
                }
            }
        }

        return sharedFlow
    }

    /**
     * This run is the Kotlin scope function, not a launch. The block executes in the caller's
     * coroutine and context, and whatever execute returns becomes this function's result; nothing
     * is started in viewModelScope.
     */
    suspend fun saveBlockedUser(blockedUser: List<String>) =
        viewModelScope.run { saveBlockedUserUseCase.execute(blockedUser) }

    /**
     * Forwards the blockByUser list unchanged to saveBlockByUserUseCase.execute in the caller's
     * coroutine and returns its result.
     */
    suspend fun saveBlockByUser(blockByUser: List<String>) =
        viewModelScope.run { saveBlockByUserUseCase.execute(blockByUser) }

    /**
     * Although the name reads like a query, this forwards newValue to swipeCoachMarkStore's invoke
     * operator in the caller's coroutine and returns whatever that call returns.
     */
    suspend fun isDoneSwipeCoachMark(newValue: Boolean) =
        viewModelScope.run { swipeCoachMarkStore(newValue) }

    /**
     * Same as the swipe variant, but forwards newValue to creatorCoachMarkStore.
     */
    suspend fun isDoneCreatorCoachMark(newValue: Boolean) =
        viewModelScope.run { creatorCoachMarkStore(newValue) }



}
