package app.usecase.feed

import app.client.model.ClientTokenVerifyReq
import app.client.model.ClientUserInfo2
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Verifies the host app's client token and gives the user it stands for.
 */
interface ClientTokenVerifyUseCase {
    fun execute(input: ClientTokenVerifyReq): Flow<Result<ClientUserInfo2>>

    operator fun invoke(input: ClientTokenVerifyReq): Flow<Result<ClientUserInfo2>> = execute(input)
}
