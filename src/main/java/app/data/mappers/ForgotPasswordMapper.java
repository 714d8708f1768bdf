package app.data.mappers;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;
import core.result.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

public final class ForgotPasswordMapper {
	/**
	 * Stateless, so the single INSTANCE can be shared.
	 */
	public static final ForgotPasswordMapper INSTANCE = new ForgotPasswordMapper();

	public final Object map(final BaseResponseDto dto, final CoroutineDispatcher dispatcher,
		Continuation<? super Result<? extends BaseResponse>> continuation) {
		// Hands the dispatcher and a mapping block over dto to BuildersKt.e. The block itself starts
		// without a continuation.
		return BuildersKt.withContext(dispatcher, new ForgotPasswordMapContinuation(dto, null), continuation);
	}
}
