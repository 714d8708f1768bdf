package app.usecase.profile

import app.dto.BlockedUserDetail
import core.result.Result
import kotlinx.coroutines.flow.Flow

/** The block user detail use case of the profile screens (BlockUserDetailUseCaseImpl does the work). */
interface BlockUserDetailUseCase {
    suspend fun execute(): Flow<Result<BlockedUserDetail>>

    /** Callers may call the use case itself in place of execute. */
    suspend operator fun invoke(): Flow<Result<BlockedUserDetail>> = execute()
}
