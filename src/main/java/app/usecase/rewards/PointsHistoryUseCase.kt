package app.usecase.rewards

import app.coupon.model.CouponsListInput
import app.coupon.model.PointHistory
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * The user's point entries, a page at a time. Callers run it directly or through execute.
 */
interface PointsHistoryUseCase {
    fun execute(input: CouponsListInput): Flow<Result<PointHistory>>

    operator fun invoke(input: CouponsListInput): Flow<Result<PointHistory>> = execute(input)
}
