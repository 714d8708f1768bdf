/*
 * Turns use-case results into UI state flows for posting a video: signed upload URLs, tagged
 * friends, a terms link, uploads, hashtag suggestions and categories. It also has suspend calls
 * that store or delete a local draft. Each request method launches a coroutine in viewModelScope
 * and collects the use case's flow. Every Result.Success becomes a Success state, and every
 * Result.Failure becomes a Failure state carrying the exception. Most request methods return a
 * fresh MutableStateFlow per call, while categories and suggestions write into shared fields read
 * through two getters. Collection stops when the flow completes or the ViewModel is cleared.
 */
package app.postvideo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.autosuggest.AutoSuggestionInfo
import app.category.model.CategoryList
import app.category.model.CategoryParams
import app.creator.model.CreatorParams
import app.state.AboutUsState
import app.state.AutoSuggestionState
import app.state.CategoryListState
import app.state.ResponseState
import app.state.S3UrlState
import app.state.TagFriendListState
import app.state.UploadVideoState
import app.upload.model.S3Url
import app.upload.model.SignedUrlParams
import app.upload.model.UploadVideoOnSignedUrlInfo
import app.upload.model.UploadVideoOnSignedUrlParams
import app.usecase.profile.ProfileRemoveDraftVideoUseCase
import app.usecase.profile.TermsConditionUseCase
import usecase.AutoSuggestionUseCase
import usecase.CategoryListUseCase
import b2.DatabaseUseCaseImpl
import b2.InsertDraftVideoUseCase
import usecase.S3UrlUseCase
import usecase.TagFriendUseCase
import usecase.UploadVideoOnSignedUrlUseCase
import usecase.UploadVideoUseCase
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import core.result.Result
import draft.DraftVideo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PostVideoViewModel(
    private val categoryListUseCase: CategoryListUseCase,
    private val s3UrlUseCase: S3UrlUseCase,
    private val uploadVideoUseCase: UploadVideoUseCase,
    private val tagFriendUseCase: TagFriendUseCase,
    private val termsConditionUseCase: TermsConditionUseCase,
    private val autoSuggestionUseCase: AutoSuggestionUseCase,
    private val uploadVideoOnSignedUrlUseCase: UploadVideoOnSignedUrlUseCase,
    private val insertDraftVideoUseCase: InsertDraftVideoUseCase,
    private val updateDraftVideoUseCase: DatabaseUseCaseImpl,
    private val profileRemoveDraftVideoUseCase: ProfileRemoveDraftVideoUseCase
) : ViewModel() {

    /**
     * These flows are shared across calls so a screen can observe them before any request. Both
     * stay at Loading until getCategoryList or getAutoSuggestionHashtagChallenge first runs.
     */
    private val categoryListState = MutableStateFlow<CategoryListState>(CategoryListState.Loading)
    private val autoSuggestionState = MutableStateFlow<AutoSuggestionState>(AutoSuggestionState.Loading)

    private fun onHashtagChallengeLoaded(autoSuggestionInfo: AutoSuggestionInfo) {

    }

    private fun onCategoryListLoaded(categoryList: CategoryList) {

    }

    private fun onUploadVideoSuccess(response: UploadVideoOnSignedUrlInfo) {

    }

    private fun onSignedUrlLoaded(s3Url: S3Url) {

    }

    /**
     * Each call gets its own flow, set to Empty before the request. On success the S3Url is stored
     * in the state first and then passed to onSignedUrlLoaded.
     */
    fun getS3Url(signedUrlParams: SignedUrlParams): MutableStateFlow<S3UrlState> {
        val state = MutableStateFlow<S3UrlState>(S3UrlState.Loading)
        state.value = S3UrlState.Empty
        viewModelScope.launch {
            // The use case flow may emit more than once. Each emission replaces the state, so the
            // returned flow holds only the latest result.
            s3UrlUseCase(signedUrlParams).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val s3UrlInfo = result.value
                        state.value = S3UrlState.Success(s3UrlInfo)
                        onSignedUrlLoaded(s3UrlInfo)
                    }
                    is Result.Failure -> {
                        state.value = S3UrlState.Failure(result.exception)
                    }
                }
            }
        }
        return state
    }

    /**
     * Because the flow is created per call, two calls with different params never overwrite each
     * other's results.
     */
    fun getTaggedFriend(params: CreatorParams): MutableStateFlow<TagFriendListState> {
        val tagFriendListState = MutableStateFlow<TagFriendListState>(TagFriendListState.Loading)
        tagFriendListState.value = TagFriendListState.Empty
        viewModelScope.launch {
            tagFriendUseCase(params).collect { result ->
                when (result) {
                    is Result.Success -> {
                        tagFriendListState.value = TagFriendListState.Success(result.value)
                    }
                    is Result.Failure -> {
                        tagFriendListState.value = TagFriendListState.Failure(result.exception)
                    }
                }
            }
        }
        return tagFriendListState
    }

    /**
     * The app id goes to termsConditionUseCase unchanged, and its result is wrapped in
     * AboutUsState rather than a terms-specific state.
     */
    fun getTermConditionUrl(appId: String): MutableStateFlow<AboutUsState> {
        val state = MutableStateFlow<AboutUsState>(AboutUsState.Loading)
        state.value = AboutUsState.Empty
        viewModelScope.launch {
            termsConditionUseCase(appId).collect { result ->
                when (result) {
                    is Result.Success -> {
                        state.value = AboutUsState.Success(result.value)
                    }
                    is Result.Failure -> {
                        state.value = AboutUsState.Failure(result.exception)
                    }
                }
            }
        }
        return state
    }

    /**
     * This runs in the caller's coroutine instead of launching one. It returns only after execute
     * finishes, and any exception reaches the caller.
     */
    suspend fun insertDraftVideo(draftVideo: DraftVideo?) {
        with(viewModelScope) {
            // The elvis return exits early on a null draft, so execute is only ever called with a
            // non-null DraftVideo.
            insertDraftVideoUseCase.execute(draftVideo ?: return)
        }
    }

    /**
     * Like insertDraftVideo, this suspends the caller until profileRemoveDraftVideoUseCase has
     * handled this id.
     */
    suspend fun removeDraftVideo(id: Int) {
        with(viewModelScope) {
            profileRemoveDraftVideoUseCase.execute(id)
        }
    }

    /**
     * Each call gets its own UploadVideoState flow, which stays Empty until uploadVideoUseCase
     * emits.
     */
    fun uploadVideo(params: UploadVideoParams): MutableStateFlow<UploadVideoState> {
        val state = MutableStateFlow<UploadVideoState>(UploadVideoState.Loading)
        state.value = UploadVideoState.Empty
        viewModelScope.launch {
            uploadVideoUseCase(params).collect { result ->
                when (result) {
                    is Result.Success -> {
                        state.value = UploadVideoState.Success(result.value)
                    }
                    is Result.Failure -> {
                        state.value = UploadVideoState.Failure(result.exception)
                    }
                }
            }
        }
        return state
    }

    /**
     * On success, responseState is updated first and then the UploadVideoOnSignedUrlInfo is
     * forwarded to onUploadVideoSuccess.
     */
    fun uploadVideoOnSignedUrl(params: UploadVideoOnSignedUrlParams): MutableStateFlow<ResponseState> {
        val responseState = MutableStateFlow<ResponseState>(ResponseState.Loading)
        responseState.value = ResponseState.Empty
        viewModelScope.launch {
            uploadVideoOnSignedUrlUseCase(params).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val response = result.value
                        responseState.value = ResponseState.Success(response)
                        onUploadVideoSuccess(response)
                    }
                    is Result.Failure -> {
                        responseState.value = ResponseState.Failure(result.exception)
                    }
                }
            }
        }
        return responseState
    }

    /**
     * Results land in the shared autoSuggestionState, read via getAutoSuggestionState. Each call
     * starts another collector on that field, so with overlapping calls, whichever result arrives
     * last is what observers see, even one from an earlier request.
     */
    fun getAutoSuggestionHashtagChallenge(params: CreatorParams) {
        // Resetting to Empty first clears the previous Success or Failure while the new request
        // runs.
        autoSuggestionState.value = AutoSuggestionState.Empty
        viewModelScope.launch {
            autoSuggestionUseCase(params).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val hashTagChallengeList = result.value
                        autoSuggestionState.value = AutoSuggestionState.Success(hashTagChallengeList)
                        onHashtagChallengeLoaded(hashTagChallengeList)
                    }
                    is Result.Failure -> {
                        autoSuggestionState.value = AutoSuggestionState.Failure(result.exception)
                    }
                }
            }
        }
    }

    /**
     * This exposes the field as a read-only StateFlow, so only this ViewModel can change it.
     */
    fun getAutoSuggestionState(): StateFlow<AutoSuggestionState> {
        return autoSuggestionState
    }

    /**
     * This follows the same shared-state pattern as getAutoSuggestionHashtagChallenge. It writes
     * to categoryListState and calls onCategoryListLoaded on success.
     */
    fun getCategoryList(params: CategoryParams) {
        categoryListState.value = CategoryListState.Empty
        viewModelScope.launch {
            categoryListUseCase(params).collect { result ->
                when (result) {
                    is Result.Success -> {
                        val categoryList = result.value
                        categoryListState.value = CategoryListState.Success(categoryList)
                        onCategoryListLoaded(categoryList)
                    }
                    is Result.Failure -> {
                        categoryListState.value = CategoryListState.Failure(result.exception)
                    }
                }
            }
        }
    }

    fun getCategoryListState(): StateFlow<CategoryListState> {
        return categoryListState
    }
}
