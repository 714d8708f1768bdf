/*
 * Loads points history into a new StateFlow per call. The flow starts in Loading, and a
 * viewModelScope coroutine maps each Result from the use case to Success or Failure. It reuses the
 * coupon page state and input types.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coupon.model.CouponsListInput
import app.coupon.state.MyCouponsPageState
import app.usecase.rewards.PointsHistoryUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PointsHistoryViewModel(
    private val pointsHistoryUseCase: PointsHistoryUseCase
):ViewModel() {


    fun getPointHistory(rewardsParams: CouponsListInput): MutableStateFlow<MyCouponsPageState> {

        val myCouponsFlow = MutableStateFlow<MyCouponsPageState>(MyCouponsPageState.Idle)
        myCouponsFlow.value = MyCouponsPageState.Loading

        viewModelScope.launch {
            // Later emissions overwrite earlier ones, so only the latest result is kept.
            pointsHistoryUseCase(rewardsParams).collect {

                when (it) {

                    is Result.Success -> {
                        myCouponsFlow.value = MyCouponsPageState.Success(it.value)
                    }
                    is Result.Failure -> {
                        myCouponsFlow.value =
                            MyCouponsPageState.Failure(it.exception)
                    }
                }

            }
        }

        return myCouponsFlow
    }
}
