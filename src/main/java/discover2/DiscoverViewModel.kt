package discover2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed5.DiscoverParams
import app.feed5.DiscoverRequest
import app.state3.DiscoverState
import app.state3.ViewState
import app.usecase.curation.CurationByIdUseCase
import app.usecase.curation.CurationUseCase
import app.video.CategoryParams
import core.result.Result
import discover.AllVideosUseCase
import discover.CategoryUseCase
import discover.ChallengesSearchResultUseCase
import discover.ChallengesUseCase
import discover.FreshArrivalUseCase
import discover.GetProfileUseCase
import discover.HashtagSearchUseCase
import discover.HashtagUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import state.ChallengesState
import state.HashtagState
import state.WidgetResponseState
import state.WidgetState

/**
 * Discover's screens (search and its see-all pages, a category, a hashtag's and a challenge's
 * rail; the trending, fresh-arrival and category use cases are handed over with the others by the
 * module's definition). Each load sets its state to Loading, asks its use case and publishes the
 * answer on the same state, which it also returns, so a screen may collect the returned flow or
 * read the state afterwards.
 */
class DiscoverViewModel(
    private val categoryUseCase: CategoryUseCase,
    private val getProfileUseCase: GetProfileUseCase,
    private val freshArrivalUseCase: FreshArrivalUseCase,
    private val allVideosUseCase: AllVideosUseCase,
    private val hashtagUseCase: HashtagUseCase,
    private val challengesUseCase: ChallengesUseCase,
    private val hashtagSearchUseCase: HashtagSearchUseCase,
    private val challengesSearchResultUseCase: ChallengesSearchResultUseCase,
    private val curationUseCase: CurationUseCase,
    private val curationByIdUseCase: CurationByIdUseCase,
) : ViewModel() {

    private val _profileRailState = MutableStateFlow<DiscoverState>(DiscoverState.Idle)
    val profileRailState: StateFlow<DiscoverState> = _profileRailState

    private val _allVideosState = MutableStateFlow<ViewState>(ViewState.Idle)
    val allVideosState: StateFlow<ViewState> = _allVideosState

    private val _hashtagSearchResult = MutableStateFlow<HashtagState>(HashtagState.Empty)
    @get:JvmName("hashtagSearchResultFlow")
    val hashtagSearchResult: StateFlow<HashtagState> = _hashtagSearchResult

    private var hashtagSearchJob: Job? = null

    private val _challengeSearchResult = MutableStateFlow<ChallengesState>(ChallengesState.Empty)

    private val _curationState = MutableStateFlow<WidgetState>(WidgetState.Empty)
    private val _categoryWidgetState = MutableStateFlow<WidgetResponseState>(WidgetResponseState.Empty)

    /** The profiles a search finds (with an empty search, the top profiles). */
    fun loadProfileRail(request: DiscoverRequest): StateFlow<DiscoverState> {
        _profileRailState.value = DiscoverState.Loading
        viewModelScope.launch {
            getProfileUseCase.execute(request).collect { _profileRailState.value = it.toDiscoverState() }
        }
        return profileRailState
    }

    /** The videos a search finds (with the hashtags beside them). */
    fun loadAllVideosRail(request: DiscoverRequest): StateFlow<ViewState> {
        _allVideosState.value = ViewState.Loading
        viewModelScope.launch {
            allVideosUseCase.execute(request).collect {
                _allVideosState.value = when (it) {
                    is Result.Success -> ViewState.Success(it.value)
                    is Result.Failure -> ViewState.Failure(it.exception)
                }
            }
        }
        return allVideosState
    }

    /** The hashtags a search finds. */
    fun loadHashtagSearch(request: DiscoverRequest): StateFlow<HashtagState> {
        _hashtagSearchResult.value = HashtagState.Loading
        hashtagSearchJob?.cancel()
        hashtagSearchJob = viewModelScope.launch {
            hashtagSearchUseCase.execute(request).collect { _hashtagSearchResult.value = it.toHashtagState() }
        }
        return hashtagSearchResult
    }

    fun getHashtagSearchResult(): StateFlow<HashtagState> = hashtagSearchResult

    /** The challenges a search finds. */
    fun loadChallengesSearch(request: DiscoverRequest): StateFlow<ChallengesState> {
        _challengeSearchResult.value = ChallengesState.Loading
        viewModelScope.launch {
            challengesSearchResultUseCase.execute(request).collect { _challengeSearchResult.value = it.toChallengesState() }
        }
        return _challengeSearchResult
    }

    fun getChallengeSearchResult(): StateFlow<ChallengesState> = _challengeSearchResult

    /** One page of a curated rail by its id (a hashtag's or a challenge's videos). */
    fun loadCurationDataById(params: CategoryParams): StateFlow<WidgetState> {
        _curationState.value = WidgetState.Loading
        viewModelScope.launch {
            curationByIdUseCase.execute(params).collect {
                _curationState.value = when (it) {
                    is Result.Success -> WidgetState.Success(it.value)
                    is Result.Failure -> WidgetState.Failure(it.exception)
                }
            }
        }
        return _curationState
    }

    /** A category's curated widgets (its first page). */
    fun fetchCategory(categoryId: String): StateFlow<WidgetResponseState> {
        _categoryWidgetState.value = WidgetResponseState.Loading
        viewModelScope.launch {
            curationUseCase.execute(DiscoverParams(categoryId, CATEGORY_PAGE_SIZE, 1)).collect {
                _categoryWidgetState.value = when (it) {
                    is Result.Success -> WidgetResponseState.Success(it.value)
                    is Result.Failure -> WidgetResponseState.Failure(it.exception)
                }
            }
        }
        return _categoryWidgetState
    }

    /**
     * One page of a placement's curated rails (the home's discover slot pages them by offset): a
     * flow of its own per page, Loading and then the answer, so a page's collector sees only that
     * page.
     */
    fun loadCuration(params: DiscoverParams): Flow<WidgetResponseState> = flow {
        emit(WidgetResponseState.Loading)
        curationUseCase.execute(params).collect {
            emit(
                when (it) {
                    is Result.Success -> WidgetResponseState.Success(it.value)
                    is Result.Failure -> WidgetResponseState.Failure(it.exception)
                }
            )
        }
    }

    private fun Result<app.feed5.DiscoverInfo>.toDiscoverState(): DiscoverState = when (this) {
        is Result.Success -> DiscoverState.Success(value)
        is Result.Failure -> DiscoverState.Failure(exception)
    }

    private fun Result<app.discover.hashtag.DiscoverHashtagInfo>.toHashtagState(): HashtagState = when (this) {
        is Result.Success -> HashtagState.Success(value)
        is Result.Failure -> HashtagState.Failure(exception)
    }

    private fun Result<app.discover3.DiscoverChallenges>.toChallengesState(): ChallengesState = when (this) {
        is Result.Success -> ChallengesState.Success(value)
        is Result.Failure -> ChallengesState.Failure(exception)
    }

    private companion object {
        const val CATEGORY_PAGE_SIZE = 20
    }
}
