/*
 * Forwards each PostCommentResult from the post-comment flow to
 * VideoDetailActivity.handlePostComment, together with the activity it was built with. invoke
 * copies the instance through create, with the result in receiver, and runs invokeSuspend on the
 * copy. invokeSuspend returns Unit without suspending, so the result continues downstream
 * unchanged.
 */
package app.feed.events;

import app.result2.PostCommentResult;
import com.miriria.feed.VideoDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$postComment$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailPostCommentHandler extends SuspendLambda implements Function2 {
    public Object receiver;
    public final VideoDetailActivity activity;

    public VideoDetailPostCommentHandler(final VideoDetailActivity protoActivity, final Continuation<? super VideoDetailPostCommentHandler> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        // Only the activity and completion carry over; the emitted value is set on the copy next,
        // keeping the template's receiver untouched.
        VideoDetailPostCommentHandler copy = new VideoDetailPostCommentHandler(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object protoActivity) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption value is rethrown before the result is read.
        ResultKt.throwOnFailure(protoActivity);
        final PostCommentResult it = (PostCommentResult) this.receiver;
        VideoDetailActivity.handlePostComment(activity, it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((VideoDetailPostCommentHandler) (Object) this.create((PostCommentResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
