/*
 * Starts the fresh-arrival video request for one DiscoverRequest in the scope this lambda is
 * invoked with. invoke makes a fresh copy through create, which stores the scope, and runs
 * invokeSuspend on that copy. invokeSuspend asks TimelineVerticalActivity.freshArrivalVideoFlow
 * for a flow for the activity and request. If the flow is non-null, it passes the flow with a new
 * FreshArrivalVideoSink to FlowKt.e and passes the non-null result with the scope to FlowKt.d.
 * Otherwise the method returns Unit.INSTANCE with nothing started.
 */
package analytics.vertical;

import com.miriria.feed.vertical.TimelineVerticalActivity;
import app.feed5.DiscoverRequest;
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
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getFreshArrivalVideo$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class FreshArrivalVideoFlow extends SuspendLambda implements Function2 {
    // Written by create and read as a CoroutineScope in invokeSuspend.
    public Object scope;
    public final TimelineVerticalActivity activity;
    // The request object is passed as is to freshArrivalVideoFlow and is not given to the sink.
    public final DiscoverRequest request;

    public FreshArrivalVideoFlow(TimelineVerticalActivity timelineVerticalActivity, DiscoverRequest discoverRequest, Continuation<? super FreshArrivalVideoFlow> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
        this.request = discoverRequest;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The same DiscoverRequest reference goes into each new copy; it is not rebuilt.
        FreshArrivalVideoFlow freshArrivalVideoFlow = new FreshArrivalVideoFlow(this.activity, this.request, (Continuation) continuation);
        freshArrivalVideoFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) freshArrivalVideoFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // An argument that is not a CoroutineScope fails this cast with a ClassCastException.
        return ((FreshArrivalVideoFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Flow flow;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown, so no flow is requested.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.flow.Flow flow2 = TimelineVerticalActivity.freshArrivalVideoFlow(this.activity, this.request);
        // If freshArrivalVideoFlow returns null, the && operator stops before a sink is built, and
        // a null from FlowKt.e skips FlowKt.d. In both cases the method still returns normally.
        if (flow2 != null && (flow = FlowKt.e(flow2, new FreshArrivalVideoSink(this.activity, null))) != null) {
            FlowKt.d(flow, coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
