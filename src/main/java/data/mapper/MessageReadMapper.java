package data.mapper;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;

import core.result.Result;

import ey.c0_2;
import ey.g_2;

import gx.n_2;
import gx.s_2;

import mx.k_2;

import sx.p_2;

public final class MessageReadMapper {
    public static final MessageReadMapper INSTANCE=new MessageReadMapper();
    
    private MessageReadMapper(){
        super();
    }
    
    public final java.lang.Object map(BaseResponseDto responseDto, c0_2 context,
            kx.d_2<? super Result<? extends BaseResponse>> continuation) {
        // Hands a fresh MapBlock for responseDto to g_2.e; unlike the delete mapper, a null
        // responseDto is handled.
        return g_2.e(context, new MapBlock(responseDto, null), continuation);
    }

    // Suspend block run on the given context; missing values fall back to "" and -1.
    public static final class MapBlock extends k_2 implements p_2 {
        public final BaseResponseDto responseDto;

        public MapBlock(BaseResponseDto responseDto, kx.d_2<? super MapBlock> continuation) {
            super(2, (kx.d_2) continuation);
            this.responseDto = responseDto;
        }

        @Override
        public final Object f(Object scope, Object continuation) {
            return ((MapBlock) i(scope, (kx.d_2) continuation)).l(s_2.a);
        }

        @Override
        public final Object l(Object o) {
            lx.b_2.c();
            n_2.b(o);
            Result.Companion companion = Result.Companion;
            Object result;
            BaseResponseDto dto = responseDto;
            try {
                // A null dto yields status "", statusMessage "" and statusCode -1. A dto with a
                // null status and code 200 yields status "" and code 200.
                BaseResponse response = new BaseResponse();
                // Starts as null, so the dto == null path reaches the "" fallback below.
                String statusMessage = null;
                String status;
                if (dto != null) {
                    status = dto.getStatus();
                } else {
                    status = null;
                }
                response.setStatus(status == null ? "" : status);
                if (dto != null) {
                    statusMessage = dto.getStatusMessage();
                }
                response.setStatusMessage(statusMessage != null ? statusMessage : "");
                // -1 is used only when the dto itself is null; otherwise the dto's code is copied
                // unchanged.
                response.setStatusCode(dto != null ? dto.getStatusCode() : -1);
                result = companion.success(response);
            } catch (Throwable e) {
                // Any Throwable from building the response becomes a failure Result rather than
                // propagating.
                result = companion.failure(e);
            }
            return result;
        }

        @Override
        public final kx.d_2<s_2> i(Object value, kx.d_2<?> continuation) {
            return (kx.d_2<s_2>) (kx.d_2) new MapBlock(responseDto, (kx.d_2) continuation);
        }
    }
}
