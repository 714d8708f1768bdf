/*
 * Starts loading the videos for one hashtag in the scope this lambda is invoked with. invoke makes
 * a fresh copy through create, which stores the scope, and runs invokeSuspend on that copy.
 * invokeSuspend asks TimelineVerticalActivity.hashtagDetailVideosFlow for a flow for the activity
 * and hashtag. If the flow is non-null, it passes the flow with a new HashtagDetailVideosSink to
 * FlowKt.e and passes the non-null result with the scope to FlowKt.d. The method returns
 * Unit.INSTANCE whether or not anything was started.
 */
package analytics.vertical;

import com.miriria.feed.vertical.TimelineVerticalActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/* compiled from: TimelineVerticalActivity.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getHashtagDetailVideos$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class HashtagDetailVideosFlow extends SuspendLambda implements Function2 {
    // Set by create and cast to CoroutineScope in invokeSuspend.
    public Object scope;
    public final TimelineVerticalActivity activity;
    // Passed only to hashtagDetailVideosFlow; the sink does not capture it.
    public final String hashtag;

    public HashtagDetailVideosFlow(TimelineVerticalActivity timelineVerticalActivity, String str, Continuation<? super HashtagDetailVideosFlow> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
        this.hashtag = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The activity and hashtag are copied into a fresh instance for each start.
        HashtagDetailVideosFlow hashtagDetailVideosFlow = new HashtagDetailVideosFlow(this.activity, this.hashtag, (Continuation) continuation);
        hashtagDetailVideosFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) hashtagDetailVideosFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument of any other type fails this cast before the flow source is called.
        return ((HashtagDetailVideosFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Flow flow;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the incoming result is a failure it is rethrown, and no flow is requested.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.flow.Flow flow2 = TimelineVerticalActivity.hashtagDetailVideosFlow(this.activity, this.hashtag);
        // A null flow stops the && operator before a sink is created, and a null from FlowKt.e
        // skips FlowKt.d. Neither case throws.
        if (flow2 != null && (flow = FlowKt.e(flow2, new HashtagDetailVideosSink(this.activity, null))) != null) {
            FlowKt.d(flow, coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
