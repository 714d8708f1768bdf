/*
 * Coroutine block that LikePostMapper.map runs under withContext to turn a like-post response dto
 * into a LikePostResponse wrapped in Result. The dto is captured at construction and reused by
 * create. invoke builds a fresh block and runs invokeSuspend, which maps in one pass without
 * suspending. Unlike the status-carrying responses, only the success flag, the message and the
 * like count are carried over.
 */
package app.mapper;

import com.miriria.data.network.dto.notification.LikePostDataDto;
import com.miriria.data.network.dto.notification.LikePostResponseDto;

import app.comment2.LikeCountModel;
import app.comment2.LikePostResponse;
import core.result.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.sawPlus.data.mappers.notification.LikePostMapper$map$2", f = "LikePostMapper.kt", l = {}, m = "invokeSuspend")
public final class LikePostMapFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LikePostResponseDto $dto;

    public LikePostMapFunction(LikePostResponseDto likePostResponseDto, Continuation<? super LikePostMapFunction> continuation) {
        super(2, (Continuation) continuation);
        this.$dto = likePostResponseDto;
    }







    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed Kotlin Result passed in is rethrown here, outside the try, so it is not
        // converted to a failure.
        ResultKt.throwOnFailure(obj);
        LikePostResponseDto dto = this.$dto;
        Result.Companion resultFactory = Result.Companion;
        try {
            Boolean success = dto.getSuccess();
            // A null flag counts as false. For example, success null and message null give
            // LikePostResponse(false, "", …).
            boolean successValue = success != null ? success : false;
            String msg = dto.getMessage() != null ? dto.getMessage() : "";
            Object businessData;
            LikePostDataDto data = dto.getData();
            if (data != null) {
                businessData = LikePostMapper.mapData(LikePostMapper.INSTANCE, data);
            } else {
                // A missing data block means a like count of 0, the same value mapData uses for a
                // null count.
                businessData = new LikeCountModel(0);
            }
            return resultFactory.success(new LikePostResponse(successValue, msg, (LikeCountModel) businessData));
        } catch (Throwable error) {
            // Errors, including a null dto, are returned as a failure rather than thrown to
            // withContext.
            return resultFactory.failure(error);
        }
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LikePostMapFunction(this.$dto, (Continuation<? super LikePostMapFunction>) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LikePostMapFunction) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
