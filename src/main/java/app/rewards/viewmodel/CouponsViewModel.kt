/*
 * Starts coupon-list and user-profile requests on the ViewModel's coroutine scope and gives each
 * caller its own state flow to observe. Each call creates a fresh MutableStateFlow, launches
 * collection of the matching use case's flow, and maps every Result into the Success or Failure
 * state. Nothing is shared between calls, so calling twice starts two independent collections.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.model.CouponsListInput
import app.coupon.state.AvailableCouponsState
import app.result4.UserProfileState
import app.usecase.profile.UserDetailsUseCase
import app.usecase.rewards.AllCouponsListUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CouponsViewModel(
    private val allCouponsListUseCase: AllCouponsListUseCase,
    private val userDetailsUseCase: UserDetailsUseCase
) : ViewModel() {

    fun getAllCoupons(rewardsParams: CouponsListInput): MutableStateFlow<AvailableCouponsState> {
        val state = MutableStateFlow<AvailableCouponsState>(
            value = AvailableCouponsState.Loading)
        // The returned flow holds Idle, not Loading, until the use case's flow emits its first
        // result.
        state.value = AvailableCouponsState.Idle
        viewModelScope.launch {
            // Collection runs until the use case's flow completes or viewModelScope is cancelled
            // when the ViewModel is cleared, and each emission overwrites the previous state.
            allCouponsListUseCase.execute(rewardsParams).collect { loginResult ->
                when (loginResult) {
                    is Result.Success -> state.value = AvailableCouponsState.Success(loginResult.value)
                    is Result.Failure -> state.value = AvailableCouponsState.Failure(loginResult.exception)
                }
            }
        }
        return state
    }

    fun getUserDetails(userId: String): MutableStateFlow<UserProfileState> {
        val state = MutableStateFlow<UserProfileState>(
            value = UserProfileState.Loading)
        state.value = UserProfileState.Idle
        viewModelScope.launch {
            userDetailsUseCase.execute(userId).collect { loginResult ->
                when (loginResult) {
                    is Result.Success -> state.value = UserProfileState.Success(loginResult.value)
                    is Result.Failure -> state.value = UserProfileState.Failure(loginResult.exception)
                }
            }
        }
        return state
    }
}
