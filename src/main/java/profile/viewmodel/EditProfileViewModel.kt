/*
 * Exposes profile editing to the UI: checking a user name, editing profile fields or the image,
 * and saving user details. Each check or edit method builds its own MutableStateFlow, sets it to
 * Loading and returns it, while a coroutine in viewModelScope collects the matching use case's
 * Result flow and maps Success or Failure into that screen's state type. Every call returns a
 * fresh flow, so observers must use the returned instance.
 */
package profile.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dto.EditProfileImageReqDto
import app.dto.EditProfileReqDto
import app.dto.UserDataInfo
import app.dto.UserDetails
import app.result4.DataResult
import app.usecase.profile.EditProfileImageUseCase
import app.usecase.profile.EditProfileUseCase
import app.usecase.profile.IsUserNameAvailableUseCase
import app.usecase.user.SaveUserDataUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.OtherUserProfileState
import uistate.UserProfileState

class EditProfileViewModel(
    private val editProfileUseCase: EditProfileUseCase,
    private val editProfileImageUseCase: EditProfileImageUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val isUserNameAvailableUseCase: IsUserNameAvailableUseCase
) : ViewModel() {

    /**
     * Returns at once, and the answer arrives later through the flow. Its initial Idle is replaced
     * by Loading before the caller can read it.
     */
    fun checkUsrName(keyword: String): MutableStateFlow<DataResult> {
        val status: MutableStateFlow<DataResult> =
            MutableStateFlow(DataResult.Idle)
        status.value = DataResult.Loading
        viewModelScope.launch {
            // Each emission overwrites the single state value, so a slow observer sees only the
            // latest Result. Collection is cancelled when the ViewModel is cleared.
            isUserNameAvailableUseCase(keyword).collect {
                when (it) {
                    is Result.Success -> {
                        status.value = DataResult.Success(it.value)
                    }

                    is Result.Failure -> {
                        status.value = DataResult.Failure(it.exception)
                    }
                }
            }
        }
        return status
    }

    /**
     * Each call starts an independent request, so two quick calls run concurrently and update
     * separate flows.
     */
    fun editProfile(editProfileReqDto: EditProfileReqDto): MutableStateFlow<OtherUserProfileState> {
        val status = MutableStateFlow<OtherUserProfileState>(OtherUserProfileState.Idle)
        status.value = OtherUserProfileState.Loading
        viewModelScope.launch {
            editProfileUseCase(editProfileReqDto).collect {
                when (it) {
                    is Result.Success -> {
                        status.value = OtherUserProfileState.Success(it.value)
                    }

                    is Result.Failure -> {
                        status.value = OtherUserProfileState.Failure(it.exception)
                    }
                }
            }
        }
        return status
    }


    /**
     * Image edits report through UserProfileState, not OtherUserProfileState, so the observer must
     * handle that type's branches.
     */
    fun editProfileImage(editProfileImageReqDto: EditProfileImageReqDto): MutableStateFlow<UserProfileState> {
        val status = MutableStateFlow<UserProfileState>(UserProfileState.Idle)
        status.value = UserProfileState.Loading
        viewModelScope.launch {
            editProfileImageUseCase(editProfileImageReqDto).collect {
                when (it) {
                    is Result.Success -> {
                        status.value = UserProfileState.Success(it.value)
                    }

                    is Result.Failure -> {
                        status.value = UserProfileState.Failure(it.exception)
                    }
                }
            }
        }
        return status
    }

    /**
     * run executes the block in the caller's coroutine, so this suspends until saving finishes.
     * isUserLoggedIn is always stored as true, whatever userDetails holds.
     */
    suspend fun saveUserDetails(userDetails: UserDetails) {
        // viewModelScope is only the receiver here. Nothing is launched on it, so cancellation
        // follows the caller's coroutine.
        viewModelScope.run {

            // Every field except isUserLoggedIn is copied straight from userDetails.
            saveUserDataUseCase(
                UserDataInfo(
                    userId = userDetails.userId,
                    fullName = userDetails.fullName,
                    userName = userDetails.userName,
                    email = userDetails.email,
                    profileImageUrl = userDetails.profileImageUrl,
                    isUserLoggedIn = true
                )
            )

        }
    }
}
