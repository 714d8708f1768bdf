/*
 * Receives each PostCommentResult emitted by the post-comment flow and forwards it, together with
 * the activity it was built with, to CommentActivity.handlePostComment. onEach calls invoke once
 * per emission. invoke makes a fresh copy through create, with the value held in receiver, then
 * runs invokeSuspend. invokeSuspend casts the value and returns Unit without suspending, so the
 * value passes downstream unchanged.
 */
package app.feed.events;

import app.result2.PostCommentResult;
import com.miriria.feed.CommentActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.CommentActivity$postComment$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentActivityPostCommentHandler extends SuspendLambda implements Function2 {
    // Assigned by create on each per-emission copy, so each emission is read from its own copy
    // rather than from the instance handed to onEach.
    public Object receiver;
    public final CommentActivity activity;

    public CommentActivityPostCommentHandler(final CommentActivity protoActivity, final Continuation<? super CommentActivityPostCommentHandler> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        CommentActivityPostCommentHandler copy = new CommentActivityPostCommentHandler(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object protoActivity) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(protoActivity);
        final PostCommentResult it = (PostCommentResult) this.receiver;
        CommentActivity.handlePostComment(activity, it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // A value that is not a PostCommentResult makes this cast throw ClassCastException before
        // the activity is called.
        return ((CommentActivityPostCommentHandler) (Object) this.create((PostCommentResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
