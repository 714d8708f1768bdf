/*
 * Runs once for every value a block-user flow emits and hands that value, with the captured user
 * id, to one screen's handler. The instance given to onEach is a template built with a null
 * continuation. Each invoke goes through create, which copies the captured screen and id into a
 * fresh instance that holds the value in L$0, and then runs invokeSuspend on that copy in one
 * pass. Which screen handles the value depends only on whether activity is null.
 */
package app.feed.events;

import com.miriria.feed.CommentActivity;
import com.miriria.feed.VideoDetailActivity;
import app.result4.CommonResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Passes each CommonResult from the block request, together with $userId, to CommentActivity,
 * or, when built for a VideoDetailActivity, to <code>VideoDetailActivity.onBlockUserResult</code>
 * (the inner continuation of VideoDetailActivity$blockCurrentUser$1$1; wrapper logic only, the
 * handler body lives in <code>VideoDetailActivity</code>).
 */
@DebugMetadata(c = "com.miriria.feed.CommentActivity$blockCurrentUser$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class BlockUserCollector extends SuspendLambda implements Function2<CommonResult, Continuation<? super Unit>, Object> {
    // Same id as userId; the CommentActivity branch reads this field, and the VideoDetailActivity
    // branch reads userId.
    public final String $userId;
    // The emitted value for this run, written only by create on the fresh copy.
    public Object L$0;
    public final CommentActivity this$0;
    public final VideoDetailActivity activity;
    public final String userId;

    public BlockUserCollector(CommentActivity commentActivity, String userId, Continuation<? super BlockUserCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = commentActivity;
        this.$userId = userId;
        // Leaving activity null is what sends create and invokeSuspend down the CommentActivity
        // path.
        this.activity = null;
        this.userId = userId;
    }

    public BlockUserCollector(VideoDetailActivity activity, String userId, Continuation<? super BlockUserCollector> continuation) {
        super(2, (Continuation) continuation);
        // this$0 stays null here, so only the VideoDetailActivity branch can run for this variant.
        this.this$0 = null;
        this.$userId = userId;
        this.activity = activity;
        this.userId = userId;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each copy must keep its own variant's screen; a copy built the other way would lose
        // activity and reach the CommentActivity branch with a null this$0.
        if (this.activity != null) {
            var detailCollector = new BlockUserCollector(activity, userId, (Continuation<? super BlockUserCollector>) continuation);
            detailCollector.L$0 = value;
            return (Continuation<Unit>) (Continuation) detailCollector;
        }
        BlockUserCollector collector = new BlockUserCollector(this.this$0, this.$userId, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs the handler synchronously: invokeSuspend has no suspension point, so it returns
        // Unit.INSTANCE after one pass.
        return ((BlockUserCollector) (Object) create((CommonResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The Unit passed from invoke is not a failed Result, so this throws only when resumed
        // with a failure.
        ResultKt.throwOnFailure(result);
        if (this.activity != null) {
            var commonResult = (CommonResult) L$0;
            var activity2 = activity;
            VideoDetailActivity.onBlockUserResult(activity2, commonResult, userId);
            return Unit.INSTANCE;
        }
        CommentActivity.access$handleBlockUser(this.this$0, (CommonResult) this.L$0, this.$userId);
        return Unit.INSTANCE;
    }
}
