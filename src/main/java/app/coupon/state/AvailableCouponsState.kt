/*
 * Four exclusive states for loading available coupons: idle, loading, success carrying the
 * coupons, or failure carrying the error.
 */
package app.coupon.state

import app.coupon.model.AvailableCoupons

sealed class AvailableCouponsState {
    data class Success(val availableCoupons: AvailableCoupons) : AvailableCouponsState()
    data class Failure(val throwable: Throwable) : AvailableCouponsState()
    object Loading : AvailableCouponsState()
    object Idle : AvailableCouponsState()
}
