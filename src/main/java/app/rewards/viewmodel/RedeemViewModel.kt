/*
 * Redeems a coupon by id in the background: redeemCoupon returns a new state flow at once and
 * fills it from the use case's Result emissions, with Success carrying the value and Failure the
 * exception.
 */
package app.rewards.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result4.CouponCodeResult
import app.usecase.rewards.RedeemCouponUseCase
import core.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class RedeemViewModel(
    private val redeemCouponUseCase: RedeemCouponUseCase
) : ViewModel() {

    fun redeemCoupon(couponId: String) : MutableStateFlow<CouponCodeResult> {
        val state = MutableStateFlow<CouponCodeResult>(
            value = CouponCodeResult.Loading
        )
        // Callers see Idle first, and the value changes only when the use case emits; collection
        // stops with viewModelScope.
        state.value = CouponCodeResult.Idle
        viewModelScope.launch {
            redeemCouponUseCase.execute(couponId).collect { loginResult ->
                when (loginResult) {
                    is Result.Success -> state.value = CouponCodeResult.Success(loginResult.value)
                    is Result.Failure -> state.value = CouponCodeResult.Failure(loginResult.exception)
                }
            }
        }
        return state
    }
}
