package app.feed.events;

import com.miriria.feed.CommentActivity;
import app.result4.CommonResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Passes each CommonResult from the block request, together with $userId, to CommentActivity.
 */
@DebugMetadata(c = "com.miriria.feed.CommentActivity$blockCurrentUser$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class BlockUserCollector extends SuspendLambda implements Function2<CommonResult, Continuation<? super Unit>, Object> {
    public final String $userId;
    public Object L$0;
    public final CommentActivity this$0;

    // The continuation is null when this is used as the onEach action. create supplies the real
    // ones.
    public BlockUserCollector(CommentActivity commentActivity, String str, Continuation<? super BlockUserCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = commentActivity;
        this.$userId = str;
    }

    // Every emitted item gets a new instance that keeps the same $userId, with the item stored in
    // L$0.
    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        BlockUserCollector collector = new BlockUserCollector(this.this$0, this.$userId, (Continuation) continuation);
        collector.L$0 = obj;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BlockUserCollector) (Object) create((CommonResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Handled in one pass, and Unit is returned without suspending.
        CommentActivity.access$handleBlockUser(this.this$0, (CommonResult) this.L$0, this.$userId);
        return Unit.INSTANCE;
    }
}
