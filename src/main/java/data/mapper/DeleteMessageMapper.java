/*
 * Turns a DeleteMessageResponseDto into a Result holding a DeleteMessageResponse, doing the copy
 * inside a suspend block run on a dispatcher the caller chooses. map builds a MapBlock and hands
 * it to withContext. The coroutine machinery calls create to bind the block to a continuation and
 * then runs invokeSuspend. invokeSuspend copies the success flag, status code, status message and
 * status into a new response. Any throwable raised while copying comes back as a failure Result
 * instead of propagating to the caller.
 */
package data.mapper;

import com.miriria.data.network.dto.dm.DeleteMessageResponseDto;

import chat.DeleteMessageResponse;

import app.network2.BaseResponse;

import core.result.Result;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class DeleteMessageMapper {
    /**
     * The class has no fields, so this one object serves every caller.
     */
    public static final DeleteMessageMapper INSTANCE=new DeleteMessageMapper();
    
    private DeleteMessageMapper(){
        super();
    }
    
    /**
     * Hands a fresh MapBlock for responseDto, with the context and continuation, to BuildersKt.e.
     */
    public final java.lang.Object map(DeleteMessageResponseDto responseDto, CoroutineDispatcher context,
            kotlin.coroutines.Continuation<? super Result<DeleteMessageResponse>> continuation) {
        // withContext suspends the caller until the block finishes on context, then resumes it
        // with the block's Result. The block is built with no continuation, and create makes the
        // bound copy that actually runs.
        return BuildersKt.withContext(context, new MapBlock(responseDto, null), continuation);
    }

    // Suspend block run on the given context; wraps the mapped response or the error in a Result.
    public static final class MapBlock extends SuspendLambda implements Function2<Object, Object, Object> {
        public final DeleteMessageResponseDto responseDto;

        public MapBlock(DeleteMessageResponseDto responseDto, kotlin.coroutines.Continuation<? super MapBlock> continuation) {
            super(2, (kotlin.coroutines.Continuation) continuation);
            this.responseDto = responseDto;
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            // Creates a new block, then runs its body with Unit.
            return ((MapBlock) (Object) create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object o) {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows only when the incoming value is a failed kotlin.Result, so the Unit passed
            // by invoke goes through.
            ResultKt.throwOnFailure(o);
            Result.Companion companion = Result.Companion;
            Object result;
            DeleteMessageResponseDto dto = responseDto;
            try {
                // Status fields are set after construction through the BaseResponse type. A null
                // dto throws on this line, and the catch below turns that into a failure Result.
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
        public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
            // Each copy keeps the same dto and takes the new continuation. value is ignored
            // because the block needs no receiver.
            return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new MapBlock(responseDto, (kotlin.coroutines.Continuation) continuation);
        }
    }
}
