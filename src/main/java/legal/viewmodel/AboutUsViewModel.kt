package legal.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.usecase.profile.AboutUsUseCase
import app.usecase.profile.PrivacyPolicyUseCase
import app.usecase.profile.TermsConditionUseCase

import app.result4.AboutUsDetailsResult
import app.result4.AboutUsResult
import app.result4.AboutUsState

import core.result.Result

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel for handling "About Us" related actions.
 */
class AboutUsViewModel(
    private val aboutUsUseCase: AboutUsUseCase, private val termsConditionUseCase: TermsConditionUseCase,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase
) : ViewModel() {

    /**
     * Fetches the About Us URL for a given app ID.
     * Exposes a StateFlow to observe the result in the UI.
     */
    fun getAboutUsUrl(appId: String): MutableStateFlow<AboutUsResult> {
        // StateFlow to expose state to the UI
        val state = MutableStateFlow<AboutUsResult>(AboutUsResult.Loading)
        // Set current state to Idle before making the request
        state.value = AboutUsResult.Idle

        // Runs in viewModelScope, so collection stops when the ViewModel is cleared; every call
        // starts a separate request.
        viewModelScope.launch {
            // Each emission replaces the previous value; observers see only the latest result.
            aboutUsUseCase(appId).collect { result ->
                // Update the StateFlow based on the result
                state.value = when (result) {
                    is Result.Success -> AboutUsResult.Success(result.value)
                    is Result.Failure -> AboutUsResult.Failure(result.exception)
                }
            }
        }

        // Returned before the request finishes, holding Idle; the Loading initial value is
        // overwritten before any caller can observe it.
        return state
    }

    /**
     * Fetches the Terms and Conditions URL for a given app ID.
     * Exposes a StateFlow to observe the result in the UI.
     */
    fun getTermConditionUrl(appId: String): MutableStateFlow<AboutUsState> {
        // StateFlow to expose state to the UI
        val state = MutableStateFlow<AboutUsState>(AboutUsState.Loading)
        // Set current state to Idle before making the request
        state.value = AboutUsState.Idle
        // Same pattern as getAboutUsUrl: a new flow and collection per call, cancelled with
        // viewModelScope.
        viewModelScope.launch {
            termsConditionUseCase(appId).collect { result ->
                // Update the StateFlow based on the result
                state.value = when (result) {
                    is Result.Success -> AboutUsState.Success(result.value)
                    is Result.Failure -> AboutUsState.Failure(result.exception)
                }
            }
        }

        return state
    }

    /**
     * Fetches the Privacy Policy URL for a given app ID.
     * Exposes a StateFlow to observe the result in the UI.
     */
    fun getPrivacyPolicyUrl(appId: String): MutableStateFlow<AboutUsDetailsResult> {
        // StateFlow to expose state to the UI
        val state = MutableStateFlow<AboutUsDetailsResult>(AboutUsDetailsResult.Loading)
        // Set current state to Idle before making the request
        state.value = AboutUsDetailsResult.Idle
        // Repeated calls run parallel requests, each updating only the flow it returned.
        viewModelScope.launch {
            privacyPolicyUseCase(appId).collect { result ->
                // Update the StateFlow based on the result
                state.value = when (result) {
                    is Result.Success -> AboutUsDetailsResult.Success(result.value)
                    is Result.Failure -> AboutUsDetailsResult.Failure(result.exception)
                }
            }
        }

        return state
    }
}
