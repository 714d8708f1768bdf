/*
 * Verifies a client token through CommentApi inside a cold flow, emitting the returned Result once
 * per collection.
 */
package app.usecase.feed

import app.api.CommentApi
import app.client.model.ClientTokenVerifyReq
import app.client.model.ClientUserInfo2
import core.result.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ClientTokenVerifyUseCaseImpl(private val homeFeedRepository: CommentApi):ClientTokenVerifyUseCase{
    override fun execute(input: ClientTokenVerifyReq): Flow<Result<ClientUserInfo2>> {
        return flow {
            val clientTokenVerifyReq=input
            // The request is forwarded unchanged, and no call is made until the flow is collected.
            emit(homeFeedRepository.verifyClientToken(clientTokenVerifyReq))
        }
    }
}
