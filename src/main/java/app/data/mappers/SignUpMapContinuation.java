/*
 * Coroutine block run by SignUpMapper.map through withContext. It copies status, status code and
 * status message from a BaseResponseDto into a new BaseResponse and wraps that in a core Result.
 * invoke goes through create to get a copy bound to the given completion, then calls invokeSuspend
 * on the copy. That method has nothing to suspend on, so it returns the Result at once.
 */
package app.data.mappers;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;
import core.result.Result;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sawPlus.data.mappers.signup.SignUpMapper$map$2", f = "SignUpMapper" +
	".kt", l = {}, m = "invokeSuspend")
public final class SignUpMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	// The same reference is passed to each instance built by create, and it is never reassigned.
	public final BaseResponseDto dto;

	@Override
	public final Object invoke(Object value, Object completion) {
		// Runs invokeSuspend() on the fresh copy from create(), never on this instance.
		return ((SignUpMapContinuation)(Object)create((CoroutineScope)value,
			(Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// Throws if the resume value is a failure, so the mapping below never runs in that case.
		ResultKt.throwOnFailure(value);
		Result.Companion result = Result.Companion;
		// Holds a placeholder until the try or the catch assigns the real outcome.
		Object outcome = result;
		BaseResponseDto dto = this.dto;
		// Copies the DTO into a BaseResponse; any failure is wrapped into the result
		try {
			BaseResponse data = new BaseResponse();
			data.setStatus(dto.getStatus());
			data.setStatusCode(dto.getStatusCode());
			data.setStatusMessage(dto.getStatusMessage());
			outcome = result.success(data);
		} catch (Throwable error) {
			// Exceptions from the getters are caught here, including a NullPointerException when
			// dto is null, and they become a failed Result instead of propagating.
			outcome = result.failure(error);
		}
		return outcome;
	}

	public SignUpMapContinuation(BaseResponseDto dto, Continuation<? super SignUpMapContinuation> continuation) {
		super(2, (Continuation)continuation);
		this.dto = dto;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		// The scope argument is not kept; the copy gets only dto and the completion.
		return (Continuation<Unit>)(Continuation)new SignUpMapContinuation(this.dto,
			(Continuation)continuation);
	}
}
