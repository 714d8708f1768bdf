/*
 * Passes each VideoLikesResult emitted by the fragment's likes flow to
 * VerticalFeedFragment.onVideosLikesResult, together with the HomeFeed the flow was requested for.
 * AllVideosLikesFlowCollector hands one instance to onEach. For each emission, invoke calls create
 * to make a copy holding the same fragment and likesRequest, with the emitted result in scope.
 * invokeSuspend then runs on that copy without suspending.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalFeedFragment;
import app.client.model.HomeFeed;
import app.result2.VideoLikesResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalFeedFragment$getAllVideosLikes$1$1", f = "VerticalFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class AllVideosLikesCollector extends SuspendLambda implements Function2 {
    // The emitted VideoLikesResult for this copy. It is null on the template instance given to
    // onEach.
    public Object scope;
    public final VerticalFeedFragment fragment;
    // Carried into each copy and passed as the handler's second argument, alongside the result.
    public final HomeFeed likesRequest;

    public AllVideosLikesCollector(VerticalFeedFragment fragment, HomeFeed likesRequest, Continuation<? super AllVideosLikesCollector> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.likesRequest = likesRequest;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value, so onVideosLikesResult runs only on a normal resume.
        ResultKt.throwOnFailure(result);
        VerticalFeedFragment.onVideosLikesResult(this.fragment, this.likesRequest, (VideoLikesResult)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AllVideosLikesCollector created = new AllVideosLikesCollector(this.fragment, this.likesRequest, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast to VideoLikesResult fails for any other emitted type before create is reached.
        return ((AllVideosLikesCollector)this.create((VideoLikesResult)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
