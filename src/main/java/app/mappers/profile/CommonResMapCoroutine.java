/*
 * Coroutine body that copies status, message and code from a base response DTO into a new
 * BaseResponse wrapped in a Result, for CommonResMapper. A null DTO is not an error: it yields
 * success with an empty status and message and code -1. Any exception during mapping is returned
 * as a failure Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;

import core.result.Result;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.sawPlus.data.mappers.profile.CommonResMapper$map$2", f = "CommonResMapper.kt", l = {}, m = "invokeSuspend")
public final class CommonResMapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Response captured at construction and handed to each instance that create builds.
    public final BaseResponseDto $baseResponseDto;

    public CommonResMapCoroutine(BaseResponseDto baseResponseDto, Continuation<? super CommonResMapCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$baseResponseDto = baseResponseDto;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CommonResMapCoroutine(this.$baseResponseDto, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The first argument is cast to CoroutineScope; create then ignores it and binds only the
        // continuation.
        return ((CommonResMapCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String statusMessage;
        String status;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws if this coroutine was resumed with a failed kotlin.Result, before any mapping
        // happens.
        ResultKt.throwOnFailure(obj);
        Result.Companion resultFactory = Result.Companion;
        Object mappedResult;
        try {
            BaseResponse baseResponse = new BaseResponse();
            if (this.$baseResponseDto != null) {
                status = this.$baseResponseDto.getStatus();
            } else {
                status = null;
            }
            // A null status, from a null DTO or a null field, becomes an empty string; the message
            // in the next step uses the same default.
            if (status == null) {
                status = "";
            }
            baseResponse.setStatus(status);
            BaseResponseDto response = this.$baseResponseDto;
            if (response != null) {
                statusMessage = response.getStatusMessage();
            } else {
                statusMessage = null;
            }
            if (statusMessage == null) {
                statusMessage = "";
            }
            baseResponse.setStatusMessage(statusMessage);
            // -1 is used only for a null DTO; a present DTO's code is copied as it is.
            baseResponse.setStatusCode(this.$baseResponseDto != null ? this.$baseResponseDto.getStatusCode() : -1);
            mappedResult = resultFactory.success(baseResponse);
        } catch(Throwable th) {
            mappedResult = resultFactory.failure(th);
        }
        return mappedResult;
    }
}
