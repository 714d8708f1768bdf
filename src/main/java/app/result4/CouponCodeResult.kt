/*
 * States of fetching a coupon code: idle, loading, failure with its throwable, or success carrying
 * GetCouponCode.
 */
package app.result4

import app.coupon.model.GetCouponCode

sealed class CouponCodeResult {
    object Loading : CouponCodeResult()
    object Idle : CouponCodeResult()
    data class Failure(val throwable: Throwable) : CouponCodeResult()
    data class Success(val getCouponCode: GetCouponCode) : CouponCodeResult()
}
