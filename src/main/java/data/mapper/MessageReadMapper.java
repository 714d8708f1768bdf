/*
 * Converts a possibly null BaseResponseDto into a Result wrapping a plain BaseResponse, running
 * the copy as a suspend block on a dispatcher the caller supplies. map passes a MapBlock to
 * withContext, which binds it to a continuation through create and then runs invokeSuspend.
 * invokeSuspend fills in status, status message and status code one field at a time, substituting
 * defaults for a null dto or null strings. Any throwable is returned as a failure Result instead
 * of propagating.
 */
package data.mapper;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;

import app.network2.BaseResponse;

import core.result.Result;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MessageReadMapper {
    /**
     * Stateless singleton shared by every caller.
     */
    public static final MessageReadMapper INSTANCE=new MessageReadMapper();
    
    private MessageReadMapper(){
        super();
    }
    
    public final java.lang.Object map(BaseResponseDto responseDto, CoroutineDispatcher context,
            kotlin.coroutines.Continuation<? super Result<? extends BaseResponse>> continuation) {
        // Hands a fresh MapBlock for responseDto to BuildersKt.withContext; unlike the delete mapper, a null
        // responseDto is handled.
        return BuildersKt.withContext(context, new MapBlock(responseDto, null), continuation);
    }

    // Suspend block run on the given context; missing values fall back to "" and -1.
    public static final class MapBlock extends SuspendLambda implements Function2<Object, Object, Object> {
        public final BaseResponseDto responseDto;

        public MapBlock(BaseResponseDto responseDto, kotlin.coroutines.Continuation<? super MapBlock> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.responseDto = responseDto;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((MapBlock) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows a failed kotlin.Result resume value; the Unit passed by invoke is not one,
            // so it passes through.
            ResultKt.throwOnFailure(o);
            Result.Companion companion = Result.Companion;
            Object result;
            BaseResponseDto dto = responseDto;
            try {
                BaseResponse response = new BaseResponse();
                String statusMessage = null;
                String status;
                // Each field checks dto separately. A null dto yields status "", message "" and
                // code -1. A dto with a null status, message "ok" and code 200 yields "", "ok" and
                // 200.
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
                // The -1 code appears only when dto itself is null; otherwise the dto's own code
                // is copied unchanged.
                response.setStatusCode(dto != null ? dto.getStatusCode() : -1);
                result = companion.success(response);
            } catch (Throwable e) {
                result = companion.failure(e);
            }
            return result;
        }

        @Override
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            // Same dto, new continuation; value is unused.
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MapBlock(responseDto, (kotlin.coroutines.Continuation) continuation);
        }
    }
}
