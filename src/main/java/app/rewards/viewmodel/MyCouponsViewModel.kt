/*
 * Exposes the user's coupons and profile details as StateFlows. Each call builds a new flow,
 * already set to Loading, and returns it at once. A coroutine in viewModelScope then collects the
 * use case and writes Success or Failure into that flow. Flows are not cached, so repeated calls
 * start separate loads, and collection stops when the ViewModel is cleared.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.model.CouponsListInput
import app.coupon.state.MyCouponsState
import app.usecase.profile.UserDetailsUseCase
import app.usecase.rewards.MyCouponsUseCase
import app.result4.UserProfileState
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MyCouponsViewModel(
    private val myCouponsUseCase: MyCouponsUseCase,
    private val userDetailsUseCase: UserDetailsUseCase
):ViewModel() {


    fun getMyCoupons(rewardsParams: CouponsListInput): MutableStateFlow<MyCouponsState> {

        // The Idle start value is overwritten before returning, so a collector's first value is
        // Loading.
        val myCouponsFlow = MutableStateFlow<MyCouponsState>(MyCouponsState.Idle)
        myCouponsFlow.value = MyCouponsState.Loading

        viewModelScope.launch {
            // Each emission replaces the value and the StateFlow keeps only the latest one, so if
            // the use case emits Success and then Failure, Failure is what remains.
            myCouponsUseCase(rewardsParams).collect {

                when (it) {

                    is Result.Success -> {
                        myCouponsFlow.value = MyCouponsState.Success(it.value)
                    }
                    is Result.Failure -> {
                        myCouponsFlow.value =
                            MyCouponsState.Failure(it.exception)
                    }
                }

            }
        }

        return myCouponsFlow
    }

    /**
     * Follows the same Loading-then-result pattern as getMyCoupons, keyed by userId.
     */
    fun getUserDetails(userId: String): MutableStateFlow<UserProfileState> {

        val userProfileFlow = MutableStateFlow<UserProfileState>(UserProfileState.Idle)
        userProfileFlow.value = UserProfileState.Loading
        viewModelScope.launch {
            userDetailsUseCase(userId).collect {

                when (it) {

                    is Result.Success -> {

                        userProfileFlow.value = UserProfileState.Success(it.value)
                    }
                    is Result.Failure -> {
                        userProfileFlow.value =
                            UserProfileState.Failure(it.exception)
                    }
                }

            }
        }
        return userProfileFlow
    }
}
