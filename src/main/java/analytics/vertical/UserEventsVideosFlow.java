/*
 * Starts loading the user events videos for a TimelineVerticalActivity in the scope this lambda is
 * invoked with. invoke makes a fresh copy through create, which stores the scope, and runs
 * invokeSuspend on that copy. invokeSuspend asks TimelineVerticalActivity.userEventsVideosFlow for
 * a flow for the activity. If the flow is non-null, it passes the flow with a new
 * UserEventsVideosSink to FlowKt.e and passes the non-null result with the scope to FlowKt.d. The
 * method returns Unit.INSTANCE in every case unless something throws.
 */
package analytics.vertical;

import com.miriria.feed.vertical.TimelineVerticalActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/* compiled from: TimelineVerticalActivity.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getUserEventsVideos$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class UserEventsVideosFlow extends SuspendLambda implements Function2 {
    // Written by create and read as a CoroutineScope in invokeSuspend.
    public Object scope;
    public final TimelineVerticalActivity activity;

    public UserEventsVideosFlow(TimelineVerticalActivity timelineVerticalActivity, Continuation<? super UserEventsVideosFlow> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is copied, so the flow depends on the activity alone.
        UserEventsVideosFlow userEventsVideosFlow = new UserEventsVideosFlow(this.activity, (Continuation) continuation);
        userEventsVideosFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) userEventsVideosFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-CoroutineScope argument fails this cast with a ClassCastException.
        return ((UserEventsVideosFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Flow flow;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the incoming result is a failure it is rethrown, and the flow source is not called.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.flow.Flow flow2 = TimelineVerticalActivity.userEventsVideosFlow(this.activity);
        // A null flow short-circuits the && operator before any sink is built, and a null from
        // FlowKt.e skips FlowKt.d. In both cases the method returns normally with nothing started.
        if (flow2 != null && (flow = FlowKt.e(flow2, new UserEventsVideosSink(this.activity, null))) != null) {
            FlowKt.d(flow, coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
