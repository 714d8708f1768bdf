package app.data.mappers;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;
import core.result.Result;
import ey.c0_2;
import ey.g_2;

import kx.d_2;

public final class SignUpMapper {
	/**
	 * Stateless, so the single INSTANCE can be shared.
	 */
	public static final SignUpMapper INSTANCE = new SignUpMapper();

	public final Object map(final BaseResponseDto dto, final c0_2 dispatcher,
		d_2<? super Result<? extends BaseResponse>> continuation) {
		// Hands the dispatcher and a mapping block over dto to g_2.e. The block starts without a
		// continuation.
		return g_2.e(dispatcher, new SignUpMapContinuation(dto, null), continuation);
	}
}
