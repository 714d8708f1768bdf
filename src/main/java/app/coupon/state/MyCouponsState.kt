/*
 * Models a MyCoupons load as idle, loading, succeeded with the data, or failed with the error.
 */
package app.coupon.state

import app.coupon.model.MyCoupons

sealed class MyCouponsState {
    data class Success(val myCoupons: MyCoupons) : MyCouponsState()
    data class Failure(val throwable: Throwable) : MyCouponsState()
    object Loading : MyCouponsState()
    object Idle : MyCouponsState()
}
