/*
 * Starts loading challenge detail videos for one challenge id in the scope this lambda is invoked
 * with. invoke makes a fresh copy through create, which stores the scope, and runs invokeSuspend
 * on that copy. invokeSuspend asks TimelineVerticalActivity.challengeDetailVideosFlow for a flow
 * for the activity and challenge id. If a flow comes back, it passes the flow and a new
 * ChallengeDetailVideosSink to FlowKt.e and passes the non-null result with the scope to FlowKt.d.
 * The method always ends by returning Unit.INSTANCE unless something throws.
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
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getChallengeDetailVideos$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class ChallengeDetailVideosFlow extends SuspendLambda implements Function2 {
    // Set by create and read as a CoroutineScope in invokeSuspend.
    public Object scope;
    public final TimelineVerticalActivity activity;
    // Used only to request the flow; the sink does not receive it.
    public final String challengeId;

    public ChallengeDetailVideosFlow(TimelineVerticalActivity timelineVerticalActivity, String str, Continuation<? super ChallengeDetailVideosFlow> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
        this.challengeId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The activity and challenge id are copied into the new instance, so each start works on
        // its own copy.
        ChallengeDetailVideosFlow challengeDetailVideosFlow = new ChallengeDetailVideosFlow(this.activity, this.challengeId, (Continuation) continuation);
        challengeDetailVideosFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) challengeDetailVideosFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A non-CoroutineScope argument fails this cast before any flow is requested.
        return ((ChallengeDetailVideosFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Flow flow;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result, so the flow source is not called in that case.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        kotlinx.coroutines.flow.Flow flow2 = TimelineVerticalActivity.challengeDetailVideosFlow(this.activity, this.challengeId);
        // There are two guards. A null flow from challengeDetailVideosFlow short-circuits the &&
        // operator, so no sink is even created, and a null return from FlowKt.e skips FlowKt.d. In
        // both cases the method returns normally with nothing started.
        if (flow2 != null && (flow = FlowKt.e(flow2, new ChallengeDetailVideosSink(this.activity, null))) != null) {
            FlowKt.d(flow, coroutineScope);
        }
        return Unit.INSTANCE;
    }
}
