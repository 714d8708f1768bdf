/*
 * Handles a DiscoverState from the fresh-arrival flow. create binds the argument to a fresh copy,
 * and invokeSuspend on that copy passes it with the captured activity to
 * TimelineVerticalActivity.handleFreshArrivalVideo. FreshArrivalVideoFlow creates this sink with a
 * null completion.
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
import app.state3.DiscoverState;

/* compiled from: TimelineVerticalActivity.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getFreshArrivalVideo$1$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class FreshArrivalVideoSink extends SuspendLambda implements Function2 {
    // Holds the argument bound by create and is read as a DiscoverState.
    public Object value;
    public final TimelineVerticalActivity activity;

    public FreshArrivalVideoSink(TimelineVerticalActivity timelineVerticalActivity, Continuation<? super FreshArrivalVideoSink> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new copy carries the activity only, so the request that started the flow is not
        // available here.
        FreshArrivalVideoSink freshArrivalVideoSink = new FreshArrivalVideoSink(this.activity, (Continuation) continuation);
        freshArrivalVideoSink.value = obj;
        return (Continuation<Unit>) (Continuation) freshArrivalVideoSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Unlike the other sinks here, the element type is a state type rather than a result type.
        // Null passes the cast, while any other type throws a ClassCastException.
        return ((FreshArrivalVideoSink) (Object) create((DiscoverState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before the handler runs.
        ResultKt.throwOnFailure(obj);
        DiscoverState value = (DiscoverState) this.value;
        // The return value of the handler is ignored, and Unit.INSTANCE is returned.
        TimelineVerticalActivity.handleFreshArrivalVideo(this.activity, value);
        return Unit.INSTANCE;
    }
}
