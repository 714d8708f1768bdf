/*
 * Declares the wallet suspend calls for point history, rewards and owned coupons, plus coupon
 * redemption, each resuming with a Result.
 */
package app.api;

import app.coupon.model.AvailableCoupons;
import app.coupon.model.GetCouponCode;
import app.coupon.model.MyCoupons;
import app.coupon.model.PointHistory;
import core.result.Result;
import kotlin.coroutines.Continuation;

public interface WalletApi {

    /**
     * Three of the four calls are paged, taking perPage before page.
     */
    Object getPointHistory(int perPage, int page, Continuation<? super Result<PointHistory>> continuation);

    /**
     * Redeems by coupon id string and resumes with GetCouponCode.
     */
    Object redeemCoupon(String couponId, Continuation<? super Result<GetCouponCode>> continuation);

    Object getRewards(int perPage, int page, Continuation<? super Result<AvailableCoupons>> continuation);

    Object getMyCoupons(int perPage, int page, Continuation<? super Result<MyCoupons>> continuation);
}
