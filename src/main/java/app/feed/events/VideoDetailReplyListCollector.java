/*
 * Starts collecting VideoDetailActivity.fetchReplyList for one comment in the CoroutineScope
 * passed to invoke. It attaches a VideoDetailReplyListHandler that receives the same activity,
 * comment and position. invoke clones through create, copying all three and storing the scope in
 * receiver. invokeSuspend then launches the flow and returns Unit at once.
 */
package app.feed.events;

import app.comment.CommentInfo;
import com.miriria.feed.VideoDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Collects the replies to a comment in the receiving scope and hands each result to the activity. */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getReplyList$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailReplyListCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final VideoDetailActivity activity;
    public final CommentInfo comment;
    // Not used for the fetch; it is only passed on to the handler, and from there to
    // handleReplyList alongside each result.
    public final int position;

    public VideoDetailReplyListCollector(final VideoDetailActivity protoActivity, final CommentInfo comment, final int position, final Continuation<? super VideoDetailReplyListCollector> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        VideoDetailReplyListCollector copy = new VideoDetailReplyListCollector(this.activity, this.comment, this.position, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        // The same comment drives both the fetch and the handler, so each result is matched with
        // the comment it was requested for.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.fetchReplyList(activity, comment), new VideoDetailReplyListHandler(activity, comment, this.position, (Continuation)null)), $this$launch);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((VideoDetailReplyListCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
