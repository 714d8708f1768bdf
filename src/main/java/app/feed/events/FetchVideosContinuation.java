/*
 * Starts fetching feed videos in a given CoroutineScope. FeedFragment.getVideosFlow supplies the
 * flow, onEach attaches a FetchVideosCollector built from the same fragment, and launchIn starts
 * collection in the scope held in L$0. The fragment is the only input the flow receives.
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

/**
 * Compiler-generated lambda wrapper for `FeedFragment.fetchVideos`.
 * Launches the flow returned by `getVideosFlow()` in the given scope
 * and forwards each result to the fragment.
 */
@DebugMetadata(c = "com.miriria.feed.FeedFragment$fetchVideos$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchVideosContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final FeedFragment fragment;

    // The arity 2 given to super matches the scope and continuation arguments that invoke takes.
    public FetchVideosContinuation(FeedFragment fragment, Continuation<? super FetchVideosContinuation> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new FetchVideosContinuation(fragment, (Continuation<? super FetchVideosContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke never runs this instance's own body; it creates a copy bound to the scope and
        // runs that copy.
        return ((FetchVideosContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        // The scope is cast from L$0 inline. Each call launches a new collection, and this method
        // does not cancel any earlier collection running in the same scope.
        FlowKt.launchIn(
                FlowKt.onEach(FeedFragment.getVideosFlow(fragment), new FetchVideosCollector(fragment, null)),
                (CoroutineScope) L$0
        );
        return Unit.INSTANCE;
    }
}
