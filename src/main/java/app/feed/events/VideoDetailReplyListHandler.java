/*
 * Passes each ReplyListResult emitted by the reply flow to VideoDetailActivity.handleReplyList,
 * together with the comment and position it was built with. invoke builds a per-emission copy
 * through create, carrying activity, comment and position and setting receiver to the result.
 * invokeSuspend then casts the result, calls the activity and returns Unit without suspending.
 */
package app.feed.events;

import app.comment.CommentInfo;
import app.result2.ReplyListResult;
import com.miriria.feed.VideoDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getReplyList$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailReplyListHandler extends SuspendLambda implements Function2 {
    public Object receiver;
    public final VideoDetailActivity activity;
    public final CommentInfo comment;
    // Fixed at construction and copied unchanged into each copy, so every result from one fetch is
    // handled at the same position.
    public final int position;

    public VideoDetailReplyListHandler(final VideoDetailActivity protoActivity, final CommentInfo comment, final int position, final Continuation<? super VideoDetailReplyListHandler> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        VideoDetailReplyListHandler copy = new VideoDetailReplyListHandler(this.activity, this.comment, this.position, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object protoActivity) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(protoActivity);
        final ReplyListResult it = (ReplyListResult) this.receiver;
        VideoDetailActivity.handleReplyList(activity, it, comment, this.position);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // A value of another type makes this cast throw ClassCastException in the collecting
        // coroutine.
        return ((VideoDetailReplyListHandler) (Object) this.create((ReplyListResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
