/*
 * Fetches reward data through rewardApi and turns each response into the app's Result type. Every
 * method follows the same path. It calls the API, and on ApiResult.Success it passes the body and
 * the injected dispatcher to a mapper, then rebuilds a Success that keeps the original status code
 * and headers around the mapped model. On ApiResult.Error the response is converted without
 * mapping, and both branches end in toResult().flatten().
 */
package app.notification

import app.api.WalletApi
import app.coupon.model.AvailableCoupons
import app.coupon.model.GetCouponCode
import app.coupon.model.MyCoupons
import app.coupon.model.PointHistory
import app.rewards.mapper.AvailableCouponsMapper
import app.rewards.mapper.CouponCodeMapper
import app.rewards.mapper.MyCouponsMapper
import app.rewards.mapper.PointHistoryMapper
import com.miriria.data.network.api.RewardApi
import network.ApiResult
import network.toResult
import core.result.Result
import core.result.flatten
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Each call forwards its arguments to rewardApi (the page size as limit, the 1-based page as
 * offset), with no range or empty check here, and maps only a successful body into the model
 * returned to callers.
 */
class RewardsRepositoryImpl(
     val rewardApi: RewardApi,
     val coroutineDispatcher: CoroutineDispatcher
): WalletApi {

     override suspend fun getRewards(
        page: Int,
        perPage: Int,
    ): Result<AvailableCoupons> {
        // Arguments go in the order perPage then page, the reverse of this method's parameter
        // order, so keep them matched if either signature changes.
        return when (val response = rewardApi.getAllCouponsList(perPage, page)) {
            is ApiResult.Success -> {
                val statusCode = response.code
                val headers = response.headers
                val data = response.body
                // Only the success branch maps data, and the mapper gets the dispatcher this
                // repository was constructed with.
                val mappedData = AvailableCouponsMapper.mapCoupons(data, coroutineDispatcher)
                // Status code and headers are carried over from the raw response, so only the body
                // type changes before conversion to Result.
                ApiResult.Success(statusCode, headers, mappedData).toResult().flatten()
            }

            is ApiResult.Error -> {
                // Failures skip every mapper and are converted as they arrived.
                response.toResult().flatten()
            }
        }
    }

    override suspend fun getMyCoupons(
        page: Int,
        perPage: Int,
    ): Result<MyCoupons> {
        // Same swapped order as getRewards: perPage first, then page.
        return when (val response = rewardApi.getMyCoupons(perPage, page)) {
            is ApiResult.Success -> {
                val statusCode = response.code
                val headers = response.headers
                val data = response.body
                val mappedData = MyCouponsMapper.mapCoupons(data, coroutineDispatcher)
                ApiResult.Success(statusCode, headers, mappedData).toResult().flatten()
            }

            is ApiResult.Error -> {
                response.toResult().flatten()
            }
        }
    }

    override suspend fun getPointHistory(
        page: Int,
        perPage: Int,
    ): Result<PointHistory> {
        // Same swapped order as getRewards: perPage first, then page.
        return when (val response = rewardApi.getPointHistory(perPage, page)) {
            is ApiResult.Success -> {
                val statusCode = response.code
                val headers = response.headers
                val data = response.body
                val mappedData = PointHistoryMapper.mapPointHistory(data, coroutineDispatcher)
                ApiResult.Success(statusCode, headers, mappedData).toResult().flatten()
            }

            is ApiResult.Error -> {
                response.toResult().flatten()
            }
        }
    }

     override suspend fun redeemCoupon(code: String): Result<GetCouponCode> {
        // The code string is passed unchanged, with no blank or format check before the request.
        return when (val response = rewardApi.redeemCoupon(code)) {
            is ApiResult.Success -> {
                val statusCode = response.code
                val headers = response.headers
                val data = response.body
                // Maps the redemption body with the same dispatcher used by the list calls.
                val mappedData = CouponCodeMapper.mapCouponCode(data, coroutineDispatcher)
                ApiResult.Success(statusCode, headers, mappedData).toResult().flatten()
            }

            is ApiResult.Error -> {
                response.toResult().flatten()
            }
        }
    }
}
