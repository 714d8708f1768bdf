/*
 * Starts collecting VideoDetailActivity.fetchPostComment for the activity in the CoroutineScope
 * passed to invoke, with a VideoDetailPostCommentHandler attached through onEach. invoke clones
 * the instance via create and stores the scope in the clone's receiver, so the original can be
 * invoked again with another scope. invokeSuspend launches the flow and returns Unit without
 * waiting for any result.
 */
package app.feed.events;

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

/** Collects the result of posting a comment in the receiving scope. */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$postComment$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailPostCommentCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final VideoDetailActivity activity;

    public VideoDetailPostCommentCollector(final VideoDetailActivity protoActivity, final Continuation<? super VideoDetailPostCommentCollector> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        VideoDetailPostCommentCollector copy = new VideoDetailPostCommentCollector(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        // Read from the clone made by create; invoke always runs invokeSuspend on that clone, not
        // on the instance it was called on.
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        // The handler's null completion is replaced per emission when onEach calls its invoke.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.fetchPostComment(activity), new VideoDetailPostCommentHandler(activity, (Continuation)null)), $this$launch);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((VideoDetailPostCommentCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
