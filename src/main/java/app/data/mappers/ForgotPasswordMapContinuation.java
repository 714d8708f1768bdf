/*
 * Coroutine block that ForgotPasswordMapper.map hands to withContext. It turns a BaseResponseDto
 * into a core Result holding a BaseResponse with the same status, status message and status code.
 * invoke takes a scope and a completion, builds a copy through create that carries the same dto,
 * and runs invokeSuspend on that copy. The body has no suspension point, so the Result is returned
 * directly.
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

@DebugMetadata(c = "com.sawPlus.data.mappers.signup.ForgotPasswordMapper$map$2", f =
	"ForgotPasswordMapper.kt", l = {}, m = "invokeSuspend")
public final class ForgotPasswordMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
	// Set once in the constructor, and every copy made by create shares this same reference.
	public final BaseResponseDto dto;

	@Override
	public final Object invoke(Object value, Object completion) {
		// Runs invokeSuspend() on the fresh copy from create(), never on this instance.
		return ((ForgotPasswordMapContinuation)(Object)create((CoroutineScope)value,
			(Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object value) {
		kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
		// A failure passed in as the resume value is rethrown here, before any mapping starts.
		ResultKt.throwOnFailure(value);
		Result.Companion result = Result.Companion;
		// This is only a starting value, because both the try branch and the catch branch
		// overwrite it.
		Object outcome = result;
		BaseResponseDto dto = this.dto;
		// Copies the DTO into a BaseResponse; any failure is wrapped into the result
		try {
			BaseResponse data = new BaseResponse();
			data.setStatus(dto.getStatus());
			data.setStatusMessage(dto.getStatusMessage());
			data.setStatusCode(dto.getStatusCode());
			outcome = result.success(data);
		} catch (Throwable error) {
			// A null dto also ends up here as a failed Result, because dto.getStatus() throws a
			// NullPointerException.
			outcome = result.failure(error);
		}
		return outcome;
	}

	public ForgotPasswordMapContinuation(BaseResponseDto dto, Continuation<? super ForgotPasswordMapContinuation>
		continuation) {
		super(2, (Continuation)continuation);
		this.dto = dto;
	}

	// The obj argument is dropped, so only dto and the new continuation reach the copy.
	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>)(Continuation)new ForgotPasswordMapContinuation(this.dto, (Continuation)continuation);
	}
}
