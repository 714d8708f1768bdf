/*
 * Starts collecting TimelineActivity.fetchUserEventsVideos in the CoroutineScope passed to invoke,
 * sending each emitted value to a TimelineUserEventsVideosHandler. It checks the fetched flow for
 * null and launches nothing in that case, so invoking it then has no effect besides returning
 * Unit. invoke clones through create to hold the scope in receiver before invokeSuspend runs.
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

/** Collects the user's event videos, if available, in the receiving scope. */
@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getUserEventsVideos$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserEventsVideosCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final TimelineActivity activity;

    public TimelineUserEventsVideosCollector(final TimelineActivity protoActivity, final Continuation<? super TimelineUserEventsVideosCollector> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        TimelineUserEventsVideosCollector copy = new TimelineUserEventsVideosCollector(activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        // May be null; a null flow means no collection starts and no handler is called for this
        // invocation.
        final Flow source = TimelineActivity.fetchUserEventsVideos(this.activity);
        if (source != null) {
            final Flow flow = FlowKt.onEach(source, new TimelineUserEventsVideosHandler(this.activity, (Continuation)null));
            // Launches only when both the fetched flow and the flow wrapped by onEach are
            // non-null; the launched Job is not kept.
            if (flow != null) {
                FlowKt.launchIn(flow, $this$launch);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((TimelineUserEventsVideosCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
