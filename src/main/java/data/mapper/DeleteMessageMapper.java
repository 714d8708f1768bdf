package data.mapper;

import com.miriria.data.network.dto.dm.DeleteMessageResponseDto;

import chat.DeleteMessageResponse;

import app.network2.BaseResponse;

import core.result.Result;

import ey.c0_2;
import ey.g_2;

import gx.n_2;
import gx.s_2;

import mx.k_2;

import sx.p_2;

/**
 * Stateless mapper reached through INSTANCE; the private constructor blocks other instances.
 */
public final class DeleteMessageMapper {
    public static final DeleteMessageMapper INSTANCE=new DeleteMessageMapper();
    
    private DeleteMessageMapper(){
        super();
    }
    
    /**
     * Hands a fresh MapBlock for responseDto, with the context and continuation, to g_2.e.
     */
    public final java.lang.Object map(DeleteMessageResponseDto responseDto, c0_2 context,
            kx.d_2<? super Result<DeleteMessageResponse>> continuation) {
        return g_2.e(context, new MapBlock(responseDto, null), continuation);
    }

    // Suspend block run on the given context; wraps the mapped response or the error in a Result.
    public static final class MapBlock extends k_2 implements p_2 {
        public final DeleteMessageResponseDto responseDto;

        public MapBlock(DeleteMessageResponseDto responseDto, kx.d_2<? super MapBlock> continuation) {
            super(2, (kx.d_2) continuation);
            this.responseDto = responseDto;
        }

        @Override
        public final Object f(Object scope, Object continuation) {
            // Creates a new block through i, then runs its body with s_2.a.
            return ((MapBlock) i(scope, (kx.d_2) continuation)).l(s_2.a);
        }

        @Override
        public final Object l(Object o) {
            lx.b_2.c();
            n_2.b(o);
            Result.Companion companion = Result.Companion;
            Object result;
            DeleteMessageResponseDto dto = responseDto;
            // Any Throwable becomes a failure Result instead of propagating. This includes the
            // NullPointerException thrown when responseDto is null.
            try {
                // The code, message and status are copied exactly as the dto returns them, with no
                // fallbacks.
                BaseResponse response = new DeleteMessageResponse(dto.getSuccess());
                response.setStatusCode(dto.getStatusCode());
                response.setStatusMessage(dto.getStatusMessage());
                response.setStatus(dto.getStatus());
                result = companion.success(response);
            } catch (Throwable e) {
                result = companion.failure(e);
            }
            return result;
        }

        @Override
        public final kx.d_2<s_2> i(Object value, kx.d_2<?> continuation) {
            // Each call gets a new block holding the same responseDto.
            return (kx.d_2<s_2>) (kx.d_2) new MapBlock(responseDto, (kx.d_2) continuation);
        }
    }
}
