/*
 * Declares Retrofit suspend endpoints for reward coupons and point history. The three list calls
 * page with limit and offset query parameters, and redeemCoupon fetches a code for one coupon id.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.rewards.AvailableCouponsDto;
import com.miriria.data.network.dto.rewards.GetCouponCodeDto;
import com.miriria.data.network.dto.rewards.MyCouponsDto;
import com.miriria.data.network.dto.rewards.PointHistoryDto;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface RewardApi {

    @GET("v1/coupon/Lists")
    Object getAllCouponsList(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super ApiResult<AvailableCouponsDto>> continuation);

    @GET("v1/reward/myCoupons")
    Object getMyCoupons(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super ApiResult<MyCouponsDto>> continuation);

    @GET("v1/reward/pointHistory")
    Object getPointHistory(@Query("limit") int limit, @Query("offset") int offset, Continuation<? super ApiResult<PointHistoryDto>> continuation);

    /**
     * couponId travels as a query parameter on a GET, with no request body, and the code comes
     * back parsed into GetCouponCodeDto.
     */
    @GET("v1/coupon/getCouponCode")
    Object redeemCoupon(@Query("couponId") String couponId, Continuation<? super ApiResult<GetCouponCodeDto>> continuation);
}
