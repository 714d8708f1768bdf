/*
 * Starts loading videos for a hashtag in a given CoroutineScope. It asks
 * TimelineActivity.getHashtagVideosFlow for a flow keyed by the hashtag string, wraps it with
 * onEach and a HashtagVideosCollector, and launches collection in the scope read from L$0. If the
 * activity returns no flow, nothing is launched and the method still returns Unit.
 */
package app.feed.events;

import com.miriria.feed.TimelineActivity;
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
 * Compiler-generated lambda wrapper for `TimelineActivity.getHashtagDetailVideos`.
 * Null-checks the flow returned by `getHashtagVideosFlow(hashtag)`,
 * attaches the collector if non-null, and launches it in the given scope.
 */
@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getHashtagDetailVideos$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class HashtagVideosContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final TimelineActivity activity;
    // Passed unchanged to getHashtagVideosFlow; this class does not check it for null or empty.
    public final String hashtag;

    public HashtagVideosContinuation(TimelineActivity activity, String hashtag, Continuation<? super HashtagVideosContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.hashtag = hashtag;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // create copies the activity and the hashtag and stores the receiver, so every run uses a
        // fresh instance tied to one scope.
        var continuation = new HashtagVideosContinuation(activity, hashtag, (Continuation<? super HashtagVideosContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((HashtagVideosContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var scope = (CoroutineScope) L$0;

        var videosFlow = TimelineActivity.getHashtagVideosFlow(activity, hashtag);
        // A null flow from the activity is the one case that skips launching; no error is raised.
        if (videosFlow != null) {
            var flow = FlowKt.onEach(videosFlow, new HashtagVideosCollector(activity, null));
            if (flow != null) {
                // The Job returned by launchIn is dropped, so cancelling the scope is the way to
                // stop this collection.
                FlowKt.launchIn(flow, scope);
            }
        }
        return Unit.INSTANCE;
    }
}
