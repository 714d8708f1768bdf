/*
 * Singleton that maps a blocked-user id response on the given dispatcher by running
 * BlockedUserResMapCoroutine inside withContext.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.BlockedUserResDto;

import app.dto.BlockedUserInfo;

import core.result.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class BlockedUserResMapper {
    public static final BlockedUserResMapper INSTANCE = new BlockedUserResMapper();

    public final Object mapBlockedUsers(BlockedUserResDto blockedUserResDto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<BlockedUserInfo>> continuation) {
        // Returns Object under the suspend convention: either the Result, or the
        // COROUTINE_SUSPENDED marker while the dispatcher runs the body.
        return BuildersKt.withContext(coroutineDispatcher, new BlockedUserResMapCoroutine(blockedUserResDto, null), continuation);
    }
}
