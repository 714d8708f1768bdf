/*
 * Starts collecting FeedFragment.fetchBlockUserList for the given fragment in the CoroutineScope
 * passed to invoke, with a FeedBlockUserListHandler attached through onEach. invoke makes a copy
 * with create so that the scope is stored per call in receiver. invokeSuspend launches the flow
 * and finishes at once; the work continues as a job of that scope and is cancelled with it.
 */
package app.feed.events;

import com.miriria.feed.FeedFragment;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** Collects the blocked-user list in the receiving scope and hands each result to the fragment. */
@DebugMetadata(c = "com.miriria.feed.FeedFragment$getBlockUserList$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedBlockUserListCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final FeedFragment fragment;

    public FeedBlockUserListCollector(final FeedFragment fragment, final Continuation<? super FeedBlockUserListCollector> $completion) {
        super(2, (Continuation)$completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        // Only the fragment and completion are copied; the receiver is set afterwards on the copy,
        // leaving this instance unchanged for later calls.
        FeedBlockUserListCollector copy = new FeedBlockUserListCollector(this.fragment, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        // The handler gets a null completion because it serves only as a template; onEach calls
        // its invoke, which supplies the real continuation via create.
        FlowKt.launchIn(FlowKt.onEach(FeedFragment.fetchBlockUserList(fragment), new FeedBlockUserListHandler(fragment, (Continuation)null)), $this$launch);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((FeedBlockUserListCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
