/*
 * Starts loading replies to one comment in a given CoroutineScope. The CommentInfo is used twice:
 * it goes to CommentActivity.getReplyListFlow to get the flow, and to the ReplyListCollector
 * together with position. Collection is launched in the scope that create stored in L$0, so the
 * scope has to go through invoke first.
 */
package app.feed.events;

import app.comment.CommentInfo;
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

/**
 * Compiler-generated lambda wrapper for `CommentActivity.getReplyList`.
 * Launches the reply list flow in the given scope and forwards each result to the activity.
 */
@DebugMetadata(c = "com.miriria.feed.CommentActivity$getReplyList$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class ReplyListContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final CommentActivity activity;
    // The same instance is given to getReplyListFlow and to the collector, so each result is
    // paired with the comment it was requested for.
    public final CommentInfo comment;
    public final int position;

    public ReplyListContinuation(CommentActivity activity, CommentInfo comment, int position, Continuation<? super ReplyListContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // comment and position are copied into the new instance, and the receiver becomes its
        // scope.
        var continuation = new ReplyListContinuation(activity, comment, position, (Continuation<? super ReplyListContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A receiver that is not a CoroutineScope fails this cast before any request starts.
        return ((ReplyListContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var scope = (CoroutineScope) L$0;

        // launchIn returns at once. The replies come back later through the collector, after this
        // method has already returned Unit.
        FlowKt.launchIn(
                FlowKt.onEach(CommentActivity.getReplyListFlow(activity, comment), new ReplyListCollector(activity, comment, position, null)),
                scope
        );
        return Unit.INSTANCE;
    }
}
