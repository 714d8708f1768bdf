/*
 * Delivers each DeleteCommentResult from the delete-comment flow to
 * VideoDetailActivity.onDeleteCommentResult, together with three indices fixed when the delete
 * began. onEach calls invoke per emission. invoke creates a copy through create that holds the
 * emission in L$0. invokeSuspend on that copy passes the emission and the indices on, then returns
 * without suspending.
 */
package app.feed.events;

import app.result2.DeleteCommentResult;
import com.miriria.feed.VideoDetailActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>DeleteCommentResult</code> emission
 * to <code>VideoDetailActivity.onDeleteCommentResult</code>.
 * Wrapper logic only; the handler body lives in <code>VideoDetailActivity</code>.
 */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$deleteComment$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteCommentCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    public final VideoDetailActivity activity;
    // position, replyIndex and pageIndex are never read or checked in this class. Their meaning
    // and valid ranges are left entirely to onDeleteCommentResult.
    public final int position;
    public final int replyIndex;
    public final int pageIndex;

    public DeleteCommentCollector(VideoDetailActivity activity, int position, int replyIndex, int pageIndex, Continuation<? super DeleteCommentCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.position = position;
        this.replyIndex = replyIndex;
        this.pageIndex = pageIndex;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // The three indices are copied into each new instance, so every emission reaches the
        // handler with identical index values, e.g. 3, 1, 0 each time.
        var continuation = new DeleteCommentCollector(activity, position, replyIndex, pageIndex, (Continuation<? super DeleteCommentCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // An emission that is not a DeleteCommentResult makes this cast throw ClassCastException.
        return ((DeleteCommentCollector) (Object) create((DeleteCommentResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Propagates a failure held in result; the Unit.INSTANCE passed by invoke goes straight
        // through.
        ResultKt.throwOnFailure(result);

        var deleteResult = (DeleteCommentResult) L$0;
        var activity2 = activity;
        VideoDetailActivity.onDeleteCommentResult(activity2, deleteResult, position, replyIndex, pageIndex);
        return Unit.INSTANCE;
    }
}
