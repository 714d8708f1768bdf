package app.data.mappers;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;
import core.result.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import kotlin.coroutines.Continuation;

public final class SignUpMapper {
	/**
	 * Stateless, so the single INSTANCE can be shared.
	 */
	public static final SignUpMapper INSTANCE = new SignUpMapper();

	public final Object map(final BaseResponseDto dto, final CoroutineDispatcher dispatcher,
		Continuation<? super Result<? extends BaseResponse>> continuation) {
		// Hands the dispatcher and a mapping block over dto to BuildersKt.e. The block starts without a
		// continuation.
		return BuildersKt.withContext(dispatcher, new SignUpMapContinuation(dto, null), continuation);
	}
}
