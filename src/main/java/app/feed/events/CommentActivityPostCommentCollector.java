/*
 * Starts collecting the flow returned by CommentActivity.fetchPostComment in whatever
 * CoroutineScope it is invoked with, passing each emitted value to a
 * CommentActivityPostCommentHandler. As a two-argument suspend function, invoke builds a fresh
 * copy through create, stores the scope in that copy's receiver and runs invokeSuspend on it.
 * invokeSuspend returns Unit at once, while the collection keeps running as a separate job in the
 * scope.
 */
package app.feed.events;

import com.miriria.feed.CommentActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Collects the result of posting a comment in the receiving scope. */
@DebugMetadata(c = "com.miriria.feed.CommentActivity$postComment$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentActivityPostCommentCollector extends SuspendLambda implements Function2 {
    // Set by create on each copy; holds the CoroutineScope that invokeSuspend casts and launches
    // into.
    public Object receiver;
    public final CommentActivity activity;

    public CommentActivityPostCommentCollector(final CommentActivity protoActivity, final Continuation<? super CommentActivityPostCommentCollector> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        CommentActivityPostCommentCollector copy = new CommentActivityPostCommentCollector(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resumption value is a failed Result, so no flow is started after a
        // failure.
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        FlowKt.launchIn(FlowKt.onEach(CommentActivity.fetchPostComment(activity), new CommentActivityPostCommentHandler(activity, (Continuation)null)), $this$launch);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((CommentActivityPostCommentCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
