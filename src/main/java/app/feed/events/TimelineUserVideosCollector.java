/*
 * Starts collecting TimelineActivity.fetchUserVideos for one activity and user id in the
 * CoroutineScope passed to invoke, with a TimelineUserVideosHandler attached through onEach.
 * invoke clones via create, copying activity and userId and storing the scope in receiver.
 * invokeSuspend then launches the flow and returns Unit at once. When the fetched flow is null,
 * nothing is launched.
 */
package app.feed.events;

import com.miriria.feed.TimelineActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Collects the user's videos, if available, in the receiving scope. */
@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getUserVideos$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserVideosCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final TimelineActivity activity;
    // Passed unchanged to fetchUserVideos, and create copies it so every invocation asks for the
    // same user. It is not handed to the handler, so results are handled without it.
    public final int userId;

    public TimelineUserVideosCollector(final TimelineActivity protoActivity, final int userId, final Continuation<? super TimelineUserVideosCollector> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
        this.userId = userId;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        TimelineUserVideosCollector copy = new TimelineUserVideosCollector(this.activity, this.userId, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        final Flow f = TimelineActivity.fetchUserVideos(this.activity, this.userId);
        if (f != null) {
            TimelineUserVideosHandler timelineUserVideosHandler = new TimelineUserVideosHandler(this.activity, (Continuation)null);
            final Flow flow = FlowKt.onEach(f, (Function2)timelineUserVideosHandler);
            if (flow != null) {
                // Reached only when both flows are non-null; the Job returned by launchIn is
                // dropped, so this collector cannot cancel it later.
                FlowKt.launchIn(flow, $this$launch);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((TimelineUserVideosCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
