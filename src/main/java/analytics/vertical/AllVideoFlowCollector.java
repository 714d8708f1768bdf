/*
 * Starts collecting the activity's all-video flow for one DiscoverRequest. Run with a
 * CoroutineScope as its argument, invokeSuspend asks TimelineVerticalActivity.getAllVideoFlow for
 * a flow. It attaches an AllVideoCollector through onEach, so every emitted ViewState reaches the
 * activity, and launches the chain in that scope with launchIn. The method returns at once, while
 * collection continues as a separate coroutine until the flow completes or the scope is cancelled.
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

@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getAllVideo$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class AllVideoFlowCollector extends SuspendLambda implements Function2 {
    // Receives the CoroutineScope through create, and invokeSuspend launches the collection in it.
    public Object scope;
    public final TimelineVerticalActivity activity;
    // Passed unchanged to getAllVideoFlow and copied into every instance that create makes.
    public final DiscoverRequest request;

    public AllVideoFlowCollector(TimelineVerticalActivity activity, DiscoverRequest request, Continuation<? super AllVideoFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        Flow videoFlow = TimelineVerticalActivity.getAllVideoFlow(this.activity, this.request);
        // When getAllVideoFlow returns null, no collection starts and the method still returns
        // Unit.
        if (videoFlow != null) {
            Flow eachFlow = FlowKt.onEach(videoFlow, new AllVideoCollector(this.activity, (Continuation)null));
            if (eachFlow != null) {
                // The Job from launchIn is not stored here, so the collection is cancelled only
                // through the scope.
                FlowKt.launchIn(eachFlow, coroutineScope);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A new instance per invocation keeps one run's scope from being seen by another.
        AllVideoFlowCollector created = new AllVideoFlowCollector(this.activity, this.request, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AllVideoFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
