/*
 * Passes each ReplyListResult from the reply list flow to CommentActivity.onReplyListResult, along
 * with the parent CommentInfo and position captured at the start. onEach calls invoke for each
 * emission. invoke copies this object with the emission in L$0, and invokeSuspend on that copy
 * makes the call and finishes without suspending.
 */
package app.feed.events;

import app.comment.CommentInfo;
import app.result2.ReplyListResult;
import com.miriria.feed.CommentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>ReplyListResult</code> emission
 * to <code>CommentActivity.onReplyListResult</code>.
 */
@DebugMetadata(c = "com.miriria.feed.CommentActivity$getReplyList$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class ReplyListCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CommentActivity activity;
    // Handed to the handler unchanged beside every result; this class never modifies it.
    public final CommentInfo comment;
    // Passed through as it is; no range check happens here, so any int reaches onReplyListResult.
    public final int position;

    public ReplyListCollector(CommentActivity activity, CommentInfo comment, int position, Continuation<? super ReplyListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new ReplyListCollector(activity, comment, position, (Continuation<? super ReplyListCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // A value that is not a ReplyListResult makes this cast throw ClassCastException.
        return ((ReplyListCollector) (Object) create((ReplyListResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var replies = (ReplyListResult) L$0;
        var activity2 = activity;
        // Arguments go in the order result, comment, position, and every emission carries the same
        // comment and position.
        CommentActivity.onReplyListResult(activity2, replies, comment, position);
        return Unit.INSTANCE;
    }
}
