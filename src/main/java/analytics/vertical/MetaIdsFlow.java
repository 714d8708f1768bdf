/*
 * Starts the meta-ids request for a VerticalFeedFragment in the scope this lambda is invoked with.
 * invoke makes a fresh copy through create, which stores the scope, and runs invokeSuspend on that
 * copy. invokeSuspend passes the flow from VerticalFeedFragment.metaIdsFlow and a new MetaIdsSink
 * to FlowKt.e, then passes that result and the scope to FlowKt.d. The method returns Unit.INSTANCE
 * without suspending.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalFeedFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/* compiled from: VerticalFeedFragment.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalFeedFragment$getMetaIds$1", f = "VerticalFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class MetaIdsFlow extends SuspendLambda implements Function2 {
    // Written by create and read as a CoroutineScope in invokeSuspend.
    public Object scope;
    public final VerticalFeedFragment fragment;

    public MetaIdsFlow(VerticalFeedFragment verticalFeedFragment, Continuation<? super MetaIdsFlow> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = verticalFeedFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the fragment is copied, so each start depends on nothing but the fragment and its
        // bound scope.
        MetaIdsFlow metaIdsFlow = new MetaIdsFlow(this.fragment, (Continuation) continuation);
        metaIdsFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) metaIdsFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-CoroutineScope argument fails this cast with a ClassCastException.
        return ((MetaIdsFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result before the flow is requested.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The return value of metaIdsFlow is used without a null check, unlike in the timeline
        // activity flows.
        FlowKt.d(FlowKt.e(VerticalFeedFragment.metaIdsFlow(this.fragment), new MetaIdsSink(this.fragment, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
