/*
 * Singleton that maps a base response DTO on the given dispatcher by running CommonResMapCoroutine
 * under withContext.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;

import core.result.Result;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class CommonResMapper {
    public static final CommonResMapper INSTANCE = new CommonResMapper();

    public final Object mapCommon(BaseResponseDto baseResponseDto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<? extends BaseResponse>> continuation) {
        // The coroutine starts with a null continuation; withContext makes a bound copy via create
        // and resumes the caller with the Result.
        return BuildersKt.withContext(coroutineDispatcher, new CommonResMapCoroutine(baseResponseDto, null), continuation);
    }
}
