/*
 * Singleton that runs the delete-account mapping on the given dispatcher through withContext,
 * suspending the caller until the Result is ready.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;

import core.result.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteAccountMapper {
    public static final DeleteAccountMapper INSTANCE = new DeleteAccountMapper();

    public final Object mapDeleteAccount(BaseResponseDto baseResponseDto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<? extends BaseResponse>> continuation) {
        // Returns Object because a suspend call may hand back the COROUTINE_SUSPENDED marker
        // rather than the Result.
        return BuildersKt.withContext(coroutineDispatcher, new DeleteAccountMapCoroutine(baseResponseDto, null), continuation);
    }
}
