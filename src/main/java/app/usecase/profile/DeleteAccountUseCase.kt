package app.usecase.profile

import app.network2.BaseResponse
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The delete account use case of the profile screens (DeleteAccountUseCaseImpl does the work). */
interface DeleteAccountUseCase {
    suspend fun execute(): Flow<Result<BaseResponse>>

    /** Callers may call the use case itself in place of execute. */
    suspend operator fun invoke(): Flow<Result<BaseResponse>> = execute()
}
