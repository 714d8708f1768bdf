/*
 * Tracks a my-coupons page load as idle, loading, failed with its error, or succeeded with a
 * PointHistory.
 */
package app.coupon.state

import app.coupon.model.PointHistory

sealed class MyCouponsPageState {
    data class Success(val myCoupons: PointHistory) : MyCouponsPageState()
    data class Failure(val throwable: Throwable) : MyCouponsPageState()
    object Loading : MyCouponsPageState()
    object Idle : MyCouponsPageState()
}
