package app.data.mappers;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;
import core.result.Result;
import ey.g0_2;

import gx.n_2;
import gx.s_2;

import kx.d_2;

import mx.f_2;
import mx.k_2;

import sx.p_2;

/**
 * Mapping block that turns the dto into a Result of BaseResponse. The dto is its only state.
 */
@f_2(c = "com.sawPlus.data.mappers.signup.ForgotPasswordMapper$map$2", f =
	"ForgotPasswordMapper.kt", l = {}, m = "invokeSuspend")
public final class ForgotPasswordMapContinuation extends k_2 implements p_2 {
	public final BaseResponseDto dto;

	@Override
	public final Object f(Object value, Object obj) {
		// Runs l() on the fresh copy from i(), never on this instance.
		return ((ForgotPasswordMapContinuation)(Object)i((g0_2)value,
			(d_2)obj)).l(s_2.a);
	}

	@Override
	public final Object l(Object value) {
		lx.b_2.c();
		n_2.b(value);
		Result.Companion result = Result.factory;
		Object outcome = result;
		BaseResponseDto dto = this.dto;
		// Copies the DTO into a BaseResponse; any failure is wrapped into the result
		try {
			BaseResponse data = new BaseResponse();
			// A null dto throws on this first getter. The catch then returns a failure Result
			// instead of letting the exception reach the caller.
			data.setStatus(dto.getStatus());
			data.setStatusMessage(dto.getStatusMessage());
			data.setStatusCode(dto.getStatusCode());
			outcome = result.success(data);
		} catch (Throwable th) {
			outcome = result.failure(th);
		}
		return outcome;
	}

	public ForgotPasswordMapContinuation(BaseResponseDto dto, d_2<? super ForgotPasswordMapContinuation>
		continuation) {
		super(2, (d_2)continuation);
		this.dto = dto;
	}

	@Override
	public final d_2<s_2> i(Object obj, d_2<?> continuation) {
		return (d_2<s_2>)(d_2)new ForgotPasswordMapContinuation(this.dto, (d_2)continuation);
	}
}
