/*
 * Requests meta IDs through CommentApi using the given DTO, wrapped in a cold flow that emits one
 * Result per collection.
 */
package app.usecase.feed

import app.api.CommentApi
import app.client.model.MetaIds
import com.miriria.domain.entities.feed.MetaIdsReqDto
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class MetaIdsUseCaseImpl(private val homeFeedRepository: CommentApi):MetaIdsUseCase{
    override fun execute(input: MetaIdsReqDto): Flow<Result<MetaIds>> {
        return flow {
            val dto=input
            // Nothing is sent until a collector subscribes.
            emit(homeFeedRepository.getMetaIds(dto))
        }
    }
}
