/*
 * Starts collecting the fragment's likes flow for one HomeFeed. Invoked with a CoroutineScope,
 * invokeSuspend gets the flow from VerticalFeedFragment.getVideosLikesFlow. It wraps the flow with
 * onEach, using an AllVideosLikesCollector built from the same fragment and request, and launches
 * it in the scope. The call returns right after launching, and results are delivered later on the
 * launched coroutine.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalFeedFragment;
import app.client.model.HomeFeed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalFeedFragment$getAllVideosLikes$1", f = "VerticalFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class AllVideosLikesFlowCollector extends SuspendLambda implements Function2 {
    // Set by create to the CoroutineScope that the collection is launched in.
    public Object scope;
    public final VerticalFeedFragment fragment;
    // The same HomeFeed goes both to the flow lookup and to every handler call made by the
    // per-result collector.
    public final HomeFeed likesRequest;

    public AllVideosLikesFlowCollector(VerticalFeedFragment fragment, HomeFeed likesRequest, Continuation<? super AllVideosLikesFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.likesRequest = likesRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // onEach must wrap the flow before launchIn starts it, so that every emitted result passes
        // through the handler. Launching the bare flow would collect values without delivering
        // them anywhere.
        FlowKt.launchIn(FlowKt.onEach(VerticalFeedFragment.getVideosLikesFlow(this.fragment, this.likesRequest), new AllVideosLikesCollector(this.fragment, this.likesRequest, (Continuation)null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AllVideosLikesFlowCollector created = new AllVideosLikesFlowCollector(this.fragment, this.likesRequest, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((AllVideosLikesFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
