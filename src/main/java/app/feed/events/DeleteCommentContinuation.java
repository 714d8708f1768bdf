/*
 * Starts deleting a comment in a given CoroutineScope. It gets a flow from
 * VideoDetailActivity.getDeleteCommentFlow for the EditCommentReqDto and attaches a
 * DeleteCommentCollector built with the same position, replyIndex and pageIndex. It then launches
 * collection in the scope. Only the request object goes to the flow; the indices bypass it and
 * travel to the collector for the result handler. The scope passes from invoke through create into
 * L$0 before invokeSuspend reads it.
 */
package app.feed.events;

import app.comment.EditCommentReqDto;
import com.miriria.feed.VideoDetailActivity;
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
 * Compiler-generated lambda wrapper for `VideoDetailActivity.deleteComment`.
 * Launches the flow returned by `getDeleteCommentFlow(comment)` in the given scope
 * and forwards each result to the activity.
 */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$deleteComment$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteCommentContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final VideoDetailActivity activity;
    // The request handed to getDeleteCommentFlow; this class passes it on without inspecting it.
    public final EditCommentReqDto comment;
    public final int position;
    public final int replyIndex;
    public final int pageIndex;

    // All three ints are accepted as they are. For example, position 3, replyIndex 1 and pageIndex
    // 0 reach the collector exactly so, with no range check along the way.
    public DeleteCommentContinuation(VideoDetailActivity activity, EditCommentReqDto comment, int position, int replyIndex, int pageIndex, Continuation<? super DeleteCommentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.comment = comment;
        this.position = position;
        this.replyIndex = replyIndex;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new DeleteCommentContinuation(activity, comment, position, replyIndex, pageIndex, (Continuation<? super DeleteCommentContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A receiver that is not a CoroutineScope fails this cast before any delete request
        // starts.
        return ((DeleteCommentContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var scope = (CoroutineScope) L$0;

        // The collector is built with a null continuation; onEach calls its invoke for each
        // emission. Collection goes on in the scope after this method has already returned Unit.
        FlowKt.launchIn(
                FlowKt.onEach(VideoDetailActivity.getDeleteCommentFlow(activity, comment),
                        new DeleteCommentCollector(activity, position, replyIndex, pageIndex, null)),
                scope
        );
        return Unit.INSTANCE;
    }
}
