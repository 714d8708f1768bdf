/*
 * Starts the block-user-list pipeline for a VerticalFeedFragment in the scope this lambda is
 * invoked with. invoke makes a fresh copy through create, which stores the scope, and runs
 * invokeSuspend on that copy. invokeSuspend takes the flow from
 * VerticalFeedFragment.blockUserListFlow and passes it with a new BlockUserListSink to FlowKt.e.
 * It then passes that result and the scope to FlowKt.d. The method returns Unit.INSTANCE without
 * suspending.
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
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalFeedFragment$getBlockUserList$1", f = "VerticalFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class BlockUserListFlow extends SuspendLambda implements Function2 {
    // Written by create and cast to CoroutineScope in invokeSuspend.
    public Object scope;
    public final VerticalFeedFragment fragment;

    public BlockUserListFlow(VerticalFeedFragment verticalFeedFragment, Continuation<? super BlockUserListFlow> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = verticalFeedFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the fragment is copied, so all state for a run comes from the fragment and the
        // bound scope.
        BlockUserListFlow blockUserListFlow = new BlockUserListFlow(this.fragment, (Continuation) continuation);
        blockUserListFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) blockUserListFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a CoroutineScope fails the cast before create runs.
        return ((BlockUserListFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, and nothing is started.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The return value of blockUserListFlow is used without a null check, so whatever it
        // returns goes straight to FlowKt.e.
        FlowKt.d(FlowKt.e(VerticalFeedFragment.blockUserListFlow(this.fragment), new BlockUserListSink(this.fragment, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
