/*
 * Exposes the profile screen's data operations to the UI. Each fetching method creates its own
 * MutableStateFlow and launches a coroutine in viewModelScope that collects the matching use
 * case's flow. It maps every Result.Success or Result.Failure into a screen state and returns the
 * flow at once, so the caller watches later updates. No state is kept between calls: every call
 * starts a separate collection, and viewModelScope cancels it when the ViewModel is cleared. The
 * two suspend methods run their use cases in the caller's coroutine instead of launching one.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.BlockUserReqDto
import app.dto.ProfileParams
import app.dto.UserFollowReqDto
import app.result4.CommonResult
import app.result4.UserFollowState
import app.result4.UserProfileState
import app.usecase.profile.BlockUserUseCase
import app.usecase.profile.ProfileDraftVideoUseCase
import app.usecase.profile.ProfileRemoveDraftVideoUseCase
import app.usecase.profile.SaveBlockUserIdListUseCase
import app.usecase.profile.UserDetailsUseCase
import app.usecase.profile.UserFollowUseCase
import app.usecase.profile.UserVideosUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.DraftVideoState
import uistate.UserVideosResult

class UserProfileViewModel(
    private val userDetailsUseCase: UserDetailsUseCase,
    private val userVideosUseCase: UserVideosUseCase,
    private val userFollowUseCase: UserFollowUseCase,
    private val profileDraftVideoUseCase: ProfileDraftVideoUseCase,
    private val profileRemoveDraftVideoUseCase: ProfileRemoveDraftVideoUseCase,
    private val blockUserUseCase: BlockUserUseCase,
    private val saveBlockUserIdListUseCase: SaveBlockUserIdListUseCase,
) : ViewModel() {
    fun getUserDetails(userId: String): MutableStateFlow<UserProfileState> {
        val userDetailsState: MutableStateFlow<UserProfileState> =
            MutableStateFlow(UserProfileState.Loading)
        // Loading is replaced by Idle before the flow is returned, so a caller first sees Idle,
        // not Loading, until the use case emits.
        userDetailsState.value = UserProfileState.Idle
        viewModelScope.launch {
            // Collection goes on for as long as the use case's flow emits. Each emission
            // overwrites the previous state, so only the latest Success or Failure stays visible.
            userDetailsUseCase.execute(userId = userId).collect { userDetails ->
                when (userDetails) {
                    is Result.Success -> {
                        userDetailsState.value = UserProfileState.Success(userDetails.value)
                    }

                    is Result.Failure -> {
                        userDetailsState.value = UserProfileState.Failure(userDetails.exception)
                    }
                }
            }
        }
        return userDetailsState
    }


    /**
     * Follows the same pattern as getUserDetails: a new flow on every call, Idle at first, then
     * one Success or Failure per emission from userVideosUseCase.
     */
    fun getUserVideo(profileParams: ProfileParams): MutableStateFlow<UserVideosResult> {
        val userVideoState: MutableStateFlow<UserVideosResult> =
            MutableStateFlow(UserVideosResult.Loading)
        userVideoState.value = UserVideosResult.Idle
        viewModelScope.launch {
            userVideosUseCase.execute(profileParams).collect { result ->
                when (result) {
                    is Result.Success -> {
                        userVideoState.value = UserVideosResult.Success(result.value)
                    }

                    is Result.Failure -> {
                        userVideoState.value = UserVideosResult.Failure(result.exception)
                    }
                }
            }
        }
        return userVideoState
    }

    /**
     * Calling this twice starts two independent collections with two separate flows. A caller
     * holding the first flow does not see the second call's result.
     */
    fun getUserFollow(userFollowReqDto: UserFollowReqDto): MutableStateFlow<UserFollowState> {
        val userFollowState: MutableStateFlow<UserFollowState> =
            MutableStateFlow(UserFollowState.Loading)
        userFollowState.value = UserFollowState.Idle
        viewModelScope.launch {
            userFollowUseCase.execute(userFollowReqDto).collect { followResult ->
                when (followResult) {
                    is Result.Success -> {
                        userFollowState.value = UserFollowState.Success(followResult.value)
                    }

                    is Result.Failure -> {
                        userFollowState.value = UserFollowState.Failure(followResult.exception)
                    }
                }
            }
        }
        return userFollowState
    }

    fun getDraftVideo(): MutableStateFlow<DraftVideoState> {
        val getDraftVideoResult: MutableStateFlow<DraftVideoState> =
            MutableStateFlow(DraftVideoState.Loading)
        getDraftVideoResult.value = DraftVideoState.Idle
        viewModelScope.launch {
            // There is no Failure branch here. Whatever the use case emits is wrapped in
            // DraftVideoState.Success unchanged.
            profileDraftVideoUseCase.execute("").collect { draftVideoResult ->
                getDraftVideoResult.value = DraftVideoState.Success(draftVideoResult)
            }
        }
        return getDraftVideoResult
    }

    suspend fun removeDraftVideo(id: Int) {
        // run only calls the block with viewModelScope as its receiver and starts no coroutine.
        // The deletion therefore runs in the caller's coroutine, and this function returns only
        // after execute completes.
        viewModelScope.run {
            profileRemoveDraftVideoUseCase.execute(id)
        }
    }

    fun blockUser(blockUserReqDto: BlockUserReqDto): MutableStateFlow<CommonResult> {
        val blockUserResult: MutableStateFlow<CommonResult> =
            MutableStateFlow(CommonResult.Loading)
        blockUserResult.value = CommonResult.Idle
        viewModelScope.launch {
            // The result is mapped to CommonResult. Failure is matched before Success, but each
            // emission matches just one branch, so the order has no effect.
            blockUserUseCase.execute(blockUserReqDto).collect { result ->
                when (result) {
                    is Result.Failure -> {
                        blockUserResult.value = CommonResult.Failure(result.exception)
                    }

                    is Result.Success -> {
                        blockUserResult.value = CommonResult.Success(result.value)
                    }
                }
            }
        }
        return blockUserResult
    }

    suspend fun saveBlockUserList(userList: List<String>) {
        // Like removeDraftVideo, this suspends the caller until the use case finishes saving the
        // list.
        viewModelScope.run {
            saveBlockUserIdListUseCase.execute(userList)
        }
    }
}
