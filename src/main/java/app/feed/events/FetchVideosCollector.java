/*
 * Passes each HomeFeedResult from the feed flow to FeedFragment.onVideosResult. onEach calls
 * invoke once per emission. invoke builds a copy through create with the emission in L$0.
 * invokeSuspend on the copy casts the emission back and calls the fragment's handler without
 * suspending.
 */
package app.feed.events;

import app.result2.HomeFeedResult;
import com.miriria.feed.FeedFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>HomeFeedResult</code> emission
 * to <code>FeedFragment.onVideosResult</code>.
 * Wrapper logic only; the handler body lives in <code>FeedFragment</code>.
 */
@DebugMetadata(c = "com.miriria.feed.FeedFragment$fetchVideos$1$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FetchVideosCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    // The same fragment is copied into every instance, so all emissions go to the fragment that
    // started the fetch.
    public final FeedFragment fragment;

    public FetchVideosCollector(FeedFragment fragment, Continuation<? super FetchVideosCollector> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new FetchVideosCollector(fragment, (Continuation<? super FetchVideosCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object completion) {
        // An emission that is not a HomeFeedResult fails this cast with ClassCastException.
        return ((FetchVideosCollector) (Object) create((HomeFeedResult) result, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if result holds a failure; invoke supplies Unit.INSTANCE, so the normal path
        // continues.
        ResultKt.throwOnFailure(result);

        var feedResult = (HomeFeedResult) L$0;
        var fragment2 = fragment;
        FeedFragment.onVideosResult(fragment2, feedResult);
        // Returning Unit.INSTANCE instead of suspending marks the action as done, letting onEach
        // pass the value downstream at once.
        return Unit.INSTANCE;
    }
}
