/*
 * Connects a set of feed, discovery, video, download, curation, follow and user-event use cases to
 * state holders for the UI. Every public method follows one pattern. It creates a fresh
 * MutableStateFlow seeded with Idle and switches it to Loading. It then launches a coroutine in
 * viewModelScope that collects the use case's flow of Result and maps each Success or Failure onto
 * the matching state type. No state is shared between calls, so each call yields an independent
 * flow that the caller must keep and collect. Only the user-events path reshapes its payload,
 * through a private extension that turns a timeline list into a page.
 */
package feed.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge3.ChallengeDetailParams
import app.download.DownloadServiceUseCase
import app.dto.ProfileParams
import app.dto.TimelineProfileParams
import app.dto.TimelineVideoList
import app.dto.UserFollowReqDto
import app.dto.UserVideos
import app.feed5.DiscoverRequest
import app.hashtag.HashtagQuery
import app.result2.DownloadResult
import app.result2.UserEventResult
import app.result2.UserVideoFeedResult
import app.result2.UserVideoListResult
import app.result2.UserVideosResult
import app.result2.VideoDetailsResult
import app.result2.VideoLikeResult
import app.result2.WidgetDataResult
import app.result4.UserFollowState
import app.state3.DiscoverState
import app.state3.ViewState
import app.usecase.feed.ChallengeDetailVideoUseCase
import app.usecase.feed.HashtagDetailUseCase
import app.usecase.feed.TimelineVideoUseCase
import app.usecase.feed.VideoDetailUseCase
import app.usecase.profile.TimelineVideoListUseCase
import app.usecase.profile.UserFollowUseCase
import app.video.CategoryParams
import app.video.VideoEventByUserReq
import core.result.Result
import data.video.VideoDetailParams
import discover.AllVideosUseCase
import discover.CategoryWiseVideoUseCase
import discover.FreshArrivalUseCase
import download.DownloadFileRequest
import app.usecase.curation.CurationByIdUseCase
import app.repo.VideoLikeRepo as VideoLikeUseCase
import app.repo.UserEventRepo as UserEventUseCase
import videolike.VideosLikeRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the injected use cases, and each public method below reads exactly one of them. The
 * coroutines those methods start end when viewModelScope is cancelled as the ViewModel is cleared,
 * and each returned flow keeps the last state it reached.
 */
class TimelineViewModel(

    private val userVideoRepository: TimelineVideoUseCase,
    private val challengeDetailRepository: ChallengeDetailVideoUseCase,
    private val hashtagRepository: HashtagDetailUseCase,
    private val freshArrivalRepository: FreshArrivalUseCase,
    private val allVideoRepository: AllVideosUseCase,
    private val userSessionStore: CategoryWiseVideoUseCase,
    private val videoDetailsRepository: VideoDetailUseCase,
    private val videoLikeRepository: VideoLikeUseCase,
    private val downloadRepository: DownloadServiceUseCase,
    private val userEventRepository: UserEventUseCase,
    private val curationRepository: CurationByIdUseCase,
    private val userFollowRepository: UserFollowUseCase,
    private val userEventsRepository: TimelineVideoListUseCase,

        ) : ViewModel() {
    //----------------------------------------------------------------------
    //                      Timeline Feed
    //----------------------------------------------------------------------
    private fun TimelineVideoList.toVideoPage(): UserVideos {
        // Copies page, perPage and total unchanged and keeps only each entry's metakeyData, in the
        // same order. For example, a list with page 2, perPage 10 and three entries becomes
        // UserVideos(page = 2, perPage = 10, ...) whose listUserVideos holds those three
        // metakeyData values. An empty data list yields an empty listUserVideos.
        return UserVideos(
            page = page,
            perPage = perPage,
            total = total,
            listUserVideos = data.map { it.metakeyData }
        )
    }

    /**
     * Unlike the other loaders, this one converts the success payload with toVideoPage, so the
     * success state carries a UserVideos page rather than the raw TimelineVideoList.
     */
    fun getUserEventsVideo(reqDto: TimelineProfileParams): MutableStateFlow<UserVideoListResult> {
        // A new flow per call means repeated calls never share state or cancel earlier requests,
        // and each caller must collect the instance it gets back.
        val stateFlow = MutableStateFlow<UserVideoListResult>(UserVideoListResult.Idle)
        // This is set before the coroutine starts, so a collector that subscribes right away sees
        // Loading rather than Idle, unless the use case has already produced a result.
        stateFlow.value = UserVideoListResult.Loading

        // viewModelScope dispatches on Dispatchers.Main.immediate. When this is called from the
        // main thread, collection starts at once and can set a result before this method returns
        // if the use case emits without suspending.
        viewModelScope.launch {
            // Each emission replaces the current state. Because StateFlow keeps only the latest
            // value and skips values equal to the current one, a slow collector may miss
            // intermediate results from a flow that emits several times.
            userEventsRepository.execute(reqDto)
                .collect { result ->
                    when (result) {
                        is Result.Success -> {
                            stateFlow.value = UserVideoListResult.Success(result.value.toVideoPage())
                        }
                        is Result.Failure ->
                            stateFlow.value = UserVideoListResult.Failure(result.exception)
                    }
                }
        }
        // The flow is returned as MutableStateFlow, so any holder can also write to it and
        // overwrite what other collectors of this instance see.
        return stateFlow
    }

    /**
     * Maps the fresh-arrivals result onto DiscoverState, forwarding the payload without conversion
     * and keeping the use case's exception on failure.
     */
    fun getFreshArrivalVideo(category: DiscoverRequest): MutableStateFlow<DiscoverState> {
        val stateFlow = MutableStateFlow<DiscoverState>(DiscoverState.Idle)
        stateFlow.value = DiscoverState.Loading

        viewModelScope.launch {
            freshArrivalRepository.execute(category)
                .collect { result ->
                    when (result) {
                        is Result.Success ->
                            stateFlow.value = DiscoverState.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = DiscoverState.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * Requests by ProfileParams and forwards the payload as UserVideoListResult.Success. This is
     * the same state type getUserEventsVideo uses, so one observer can handle both.
     */
    fun getUserVideo(userId: ProfileParams): MutableStateFlow<UserVideoListResult> {
        val stateFlow = MutableStateFlow<UserVideoListResult>(UserVideoListResult.Idle)
        stateFlow.value = UserVideoListResult.Loading

        viewModelScope.launch {
            userVideoRepository.execute(userId)
                .collect { result ->
                    when (result) {
                        is Result.Success ->
                            stateFlow.value = UserVideoListResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = UserVideoListResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * Challenge details arrive as UserVideosResult, a different state type from
     * UserVideoListResult, so observers must check against this type.
     */
    fun getChallengeDetailVideo(hashtag: ChallengeDetailParams): MutableStateFlow<UserVideosResult> {
        val stateFlow = MutableStateFlow<UserVideosResult>(UserVideosResult.Idle)
        stateFlow.value = UserVideosResult.Loading

        viewModelScope.launch {
            challengeDetailRepository.execute(hashtag)
                .collect { result ->
                    when (result) {
                        is Result.Success ->
                            stateFlow.value = UserVideosResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = UserVideosResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * The hashtag query result is forwarded unchanged inside UserVideoFeedResult.Success, and a
     * Failure keeps the exception from the use case.
     */
    fun getHashtagDetailVideo(hashtag: HashtagQuery): MutableStateFlow<UserVideoFeedResult> {
        val stateFlow = MutableStateFlow<UserVideoFeedResult>(UserVideoFeedResult.Idle)
        stateFlow.value = UserVideoFeedResult.Loading

        viewModelScope.launch {
            hashtagRepository.execute(hashtag)
                .collect { result ->
                    when (result) {
                        is Result.Success ->
                            stateFlow.value = UserVideoFeedResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = UserVideoFeedResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * Takes the same DiscoverRequest as getFreshArrivalVideo but reports through the general
     * ViewState, so screens observing it check ViewState rather than DiscoverState.
     */
    fun getAllVideo(category: DiscoverRequest): MutableStateFlow<ViewState> {
        val stateFlow = MutableStateFlow<ViewState>(ViewState.Idle)
        stateFlow.value = ViewState.Loading

        viewModelScope.launch {
            allVideoRepository.execute(category)
                .collect { result ->
                    when (result) {
                        is Result.Success -> stateFlow.value = ViewState.Success(result.value)
                        is Result.Failure -> stateFlow.value = ViewState.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * Resolves one video by VideoDetailParams, and a Failure exposes the use case's exception as
     * VideoDetailsResult.Failure without mapping it.
     */
    fun getVideoDetails(videoId : VideoDetailParams): MutableStateFlow<VideoDetailsResult> {
        val stateFlow = MutableStateFlow<VideoDetailsResult>(VideoDetailsResult.Idle)
        stateFlow.value = VideoDetailsResult.Loading

        viewModelScope.launch {
            videoDetailsRepository.execute(videoId)
                .collect { result ->

                    when (result) {

                        is Result.Success ->
                            stateFlow.value = VideoDetailsResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = VideoDetailsResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * Passes the VideosLikeRequest through unchanged. Each call with a different request returns
     * its own flow, so earlier results stay in the flows already handed out.
     */
    fun getVideoLikeByUser(pageNum: VideosLikeRequest): MutableStateFlow<VideoLikeResult> {
        val stateFlow = MutableStateFlow<VideoLikeResult>(VideoLikeResult.Idle)
        stateFlow.value = VideoLikeResult.Loading

        viewModelScope.launch {
            videoLikeRepository.execute(pageNum)
                .collect { result ->

                    when (result) {

                        is Result.Success ->
                            stateFlow.value = VideoLikeResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = VideoLikeResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * A Failure from the download use case becomes DownloadResult.Failure carrying the same
     * exception. Nothing here retries, so retrying means calling downloadVideo again and
     * collecting the new flow.
     */
    fun downloadVideo(params: DownloadFileRequest): MutableStateFlow<DownloadResult> {
        val stateFlow = MutableStateFlow<DownloadResult>(DownloadResult.Idle)
        stateFlow.value = DownloadResult.Loading

        viewModelScope.launch {
            downloadRepository.execute(params)
                .collect { result ->

                    when (result) {

                        is Result.Success ->
                            stateFlow.value = DownloadResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = DownloadResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * Sends CategoryParams to the curation use case and reports through WidgetDataResult, the only
     * path here that uses that state type.
     */
    fun getCurationDataById(params: CategoryParams): MutableStateFlow<WidgetDataResult> {
        val stateFlow = MutableStateFlow<WidgetDataResult>(WidgetDataResult.Idle)
        stateFlow.value = WidgetDataResult.Loading

        viewModelScope.launch {
            curationRepository.execute(params)
                .collect { result ->

                    when (result) {

                        is Result.Success ->
                            stateFlow.value = WidgetDataResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = WidgetDataResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * A follow request goes through the same Idle, Loading, then Success or Failure sequence. The
     * returned UserFollowState holds only the outcome of this one request.
     */
    fun getUserFollow(params: UserFollowReqDto): MutableStateFlow<UserFollowState> {
        val stateFlow = MutableStateFlow<UserFollowState>(UserFollowState.Idle)
        stateFlow.value = UserFollowState.Loading

        viewModelScope.launch {
            userFollowRepository.execute(params)
                .collect { result ->

                    when (result) {

                        is Result.Success ->
                            stateFlow.value = UserFollowState.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = UserFollowState.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

    /**
     * The request runs once per call, so calling this twice for the same video starts two separate
     * use case executions with two separate flows.
     */
    fun userEvent(videoId: VideoEventByUserReq): MutableStateFlow<UserEventResult> {
        val stateFlow = MutableStateFlow<UserEventResult>(UserEventResult.Idle)
        stateFlow.value = UserEventResult.Loading

        viewModelScope.launch {
            userEventRepository.execute(videoId)
                .collect { result ->

                    when (result) {

                        is Result.Success ->
                            stateFlow.value = UserEventResult.Success(result.value)

                        is Result.Failure ->
                            stateFlow.value = UserEventResult.Failure(result.exception)
                    }
                }
        }

        return stateFlow
    }

}
