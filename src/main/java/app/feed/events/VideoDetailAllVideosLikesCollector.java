/*
 * Starts collecting VideoDetailActivity.fetchAllVideosLikes for the activity in the CoroutineScope
 * passed to invoke, handing each result to a VideoDetailAllVideosLikesHandler. Unlike
 * FeedAllVideosLikesCollector it carries no item, so create copies only the activity.
 * invokeSuspend launches the flow and returns Unit immediately, leaving the collection running as
 * a job of the scope.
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

/** Collects the video likes in the receiving scope and hands each result to the activity. */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getAllVideosLikes$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailAllVideosLikesCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final VideoDetailActivity activity;

    public VideoDetailAllVideosLikesCollector(final VideoDetailActivity protoActivity, final Continuation<? super VideoDetailAllVideosLikesCollector> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        VideoDetailAllVideosLikesCollector copy = new VideoDetailAllVideosLikesCollector(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption value is rethrown here, so no flow is started.
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        // The launched Job is not kept; the collection ends when the flow completes or fails, or
        // when the scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.fetchAllVideosLikes(activity), new VideoDetailAllVideosLikesHandler(activity, (Continuation)null)), $this$launch);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((VideoDetailAllVideosLikesCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
