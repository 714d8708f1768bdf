/*
 * Launches collection of FeedFragment.fetchAllVideosLikes for one fragment and HomeFeed item into
 * the scope it is invoked with. It attaches a FeedAllVideosLikesHandler that receives the same
 * fragment and item, so each result is tied back to the item that asked for it. invoke clones
 * through create to hold the scope in receiver. invokeSuspend then starts the flow and returns
 * Unit immediately, and the returned Job is not kept.
 */
package app.feed.events;

import app.client.model.HomeFeed;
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

/** Collects the likes for a feed item in the receiving scope and hands each result to the fragment. */
@DebugMetadata(c = "com.miriria.feed.FeedFragment$getAllVideosLikes$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedAllVideosLikesCollector extends SuspendLambda implements Function2 {
    public Object receiver;
    public final FeedFragment fragment;
    // Copied into every clone made by create and into the handler, so the fetch and the handling
    // both refer to this one feed item.
    public final HomeFeed item;

    public FeedAllVideosLikesCollector(final FeedFragment fragment, final HomeFeed item, final Continuation<? super FeedAllVideosLikesCollector> $completion) {
        super(2, (Continuation)$completion);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        FeedAllVideosLikesCollector copy = new FeedAllVideosLikesCollector(this.fragment, this.item, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption value is rethrown here, before any flow is fetched.
        ResultKt.throwOnFailure($result);
        final CoroutineScope $this$launch = (CoroutineScope) this.receiver;
        FlowKt.launchIn(FlowKt.onEach(FeedFragment.fetchAllVideosLikes(fragment, item), new FeedAllVideosLikesHandler(fragment, this.item, (Continuation)null)), $this$launch);
        return Unit.INSTANCE;
    }

    // value must be a CoroutineScope, or the cast throws ClassCastException.
    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((FeedAllVideosLikesCollector) (Object) this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
