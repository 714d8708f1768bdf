package app.usecase.feed

import app.client.model.MetaIds
import com.miriria.domain.entities.feed.MetaIdsReqDto
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the ids of the blocked, blocking and followed users and the redeemed coupons.
 */
interface MetaIdsUseCase {
    fun execute(input: MetaIdsReqDto): Flow<Result<MetaIds>>

    operator fun invoke(input: MetaIdsReqDto): Flow<Result<MetaIds>> = execute(input)
}
