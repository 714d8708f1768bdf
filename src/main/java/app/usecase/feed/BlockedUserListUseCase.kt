/*
 * Declares the blocked-user fetch; invoke just forwards to execute, so both give the same flow.
 */
package app.usecase.feed

import app.dto.BlockedUserInfo
import core.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Fetches the signed-in user's blocked-user list.
 */
interface BlockedUserListUseCase {
    suspend fun execute(): Flow<Result<BlockedUserInfo>>

    suspend operator fun invoke(): Flow<Result<BlockedUserInfo>> = execute()
}
