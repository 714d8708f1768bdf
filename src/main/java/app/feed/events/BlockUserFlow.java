/*
 * Starts collecting the block-user flow for one user id in the coroutine scope this lambda runs
 * in. create stores the scope in L$0 on a fresh copy. invokeSuspend wraps the flow from
 * CommentActivity.access$blockUser with a BlockUserCollector through onEach and launches it with
 * launchIn. It then returns at once without waiting for results. Collection runs as a separate job
 * in that scope and stops when the scope is cancelled.
 */
package app.feed.events;

import com.miriria.feed.CommentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.CommentActivity$blockCurrentUser$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class BlockUserFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String $userId;
    public Object L$0;
    public final CommentActivity this$0;

    public BlockUserFlow(CommentActivity commentActivity, String userId, Continuation<? super BlockUserFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = commentActivity;
        this.$userId = userId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        BlockUserFlow flow = new BlockUserFlow(this.this$0, this.$userId, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((BlockUserFlow) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The collector is built with a null continuation as a template that onEach calls once per
        // value, and the Job returned by launchIn is not kept.
        FlowKt.launchIn(FlowKt.onEach(CommentActivity.access$blockUser(this.this$0, this.$userId), new BlockUserCollector(this.this$0, this.$userId, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
