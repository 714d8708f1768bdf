/*
 * Fetches one page of point history in a cold Flow; each collection calls WalletApi again and
 * emits exactly one Result.
 */
package app.usecase.rewards

import app.api.WalletApi
import app.coupon.model.CouponsListInput
import app.coupon.model.PointHistory
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class PointsHistoryUseCaseImpl constructor(
    private val rewardsRepository: WalletApi
) : PointsHistoryUseCase {
    override fun execute(input: CouponsListInput): Flow<Result<PointHistory>> = flow {
        emit(rewardsRepository.getPointHistory(input.page, input.perPage))
    }
}
