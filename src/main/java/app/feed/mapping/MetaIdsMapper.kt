/*
 * Builds the MetaIds result on the given dispatcher. The four lists go by position into
 * MetaIdsInfo, in the order blocked-by, blocked, following, redeemed coupons. The answer's status,
 * message and code are copied onto the result after it is built.
 */
package app.feed.mapping

import app.client.model.MetaIds
import app.client.model.MetaIdsInfo
import com.miriria.data.network.dto.feed.MetaIdsResDto
import core.result.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The user's blocked, blocking and followed users and redeemed coupons; a missing list is empty.
 */
object MetaIdsMapper {
    suspend fun map(input: MetaIdsResDto, dispatcher: CoroutineDispatcher): Result<MetaIds> {
        return withContext(dispatcher) {
            try {
                // A null data block gives four empty lists, not a failure.
                val ids = input.data
                Result.success(
                    MetaIds(
                        MetaIdsInfo(
                            ids?.blockedByUser ?: emptyList(),
                            ids?.blockedUser ?: emptyList(),
                            ids?.following ?: emptyList(),
                            ids?.redeemedCoupons ?: emptyList()
                        )
                    ).apply {
                        status = input.status
                        statusMessage = input.statusMessage
                        statusCode = input.statusCode
                    }
                )
            } catch (e: Throwable) {
                // Anything thrown while building comes back to the caller as this failed result
                // instead of propagating.
                Result.failure(e)
            }
        }
    }
}
