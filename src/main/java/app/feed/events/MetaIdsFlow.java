/*
 * Starts collecting the meta-ids flow from FeedFragment.access$getMetaIds in the scope this lambda
 * runs in. create puts the scope into L$0 of a fresh copy. invokeSuspend wraps the flow with a
 * MetaIdsCollector through onEach, hands it to launchIn and returns without waiting.
 */
package app.feed.events;

import com.miriria.feed.FeedFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$getMetaIds$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class MetaIdsFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final FeedFragment this$0;

    public MetaIdsFlow(FeedFragment feedFragment, Continuation<? super MetaIdsFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        MetaIdsFlow flow = new MetaIdsFlow(this.this$0, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a new instance holding the scope, so repeated launches never share L$0.
        return ((MetaIdsFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The Job from launchIn is not kept; collection ends when the flow completes or the scope
        // is cancelled.
        FlowKt.launchIn(FlowKt.onEach(FeedFragment.access$getMetaIds(this.this$0), new MetaIdsCollector(this.this$0, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
