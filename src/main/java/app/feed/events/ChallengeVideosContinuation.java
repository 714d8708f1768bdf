/*
 * Starts loading a challenge's videos in a given CoroutineScope. It asks
 * TimelineActivity.getChallengeVideosFlow for a flow keyed by challengeId. It wraps that flow with
 * onEach so that a ChallengeVideosCollector receives every emission, then launches collection in
 * the scope read from L$0. If the activity returns no flow, nothing is launched and the method
 * still finishes with Unit.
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
 * Compiler-generated lambda wrapper for `TimelineActivity.getChallengeDetailVideos`.
 * Null-checks the flow returned by `getChallengeVideosFlow(challengeId)`,
 * attaches the collector if non-null, and launches it in the given scope.
 */
@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getChallengeDetailVideos$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class ChallengeVideosContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final TimelineActivity activity;
    // Passed unchanged to getChallengeVideosFlow and copied into every instance that create
    // builds.
    public final String challengeId;

    public ChallengeVideosContinuation(TimelineActivity activity, String challengeId, Continuation<? super ChallengeVideosContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.challengeId = challengeId;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // Both captured values are copied and the receiver is stored, so the instance that
        // actually runs is a fresh one bound to a single scope.
        var continuation = new ChallengeVideosContinuation(activity, challengeId, (Continuation<? super ChallengeVideosContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ChallengeVideosContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var scope = (CoroutineScope) L$0;

        var videosFlow = TimelineActivity.getChallengeVideosFlow(activity, challengeId);
        // A null flow from the activity skips launching silently; no error is raised and Unit is
        // still returned.
        if (videosFlow != null) {
            var flow = FlowKt.onEach(videosFlow, new ChallengeVideosCollector(activity, null));
            if (flow != null) {
                // The Job from launchIn is not kept, so this collection can be stopped only by
                // cancelling the scope.
                FlowKt.launchIn(flow, scope);
            }
        }
        return Unit.INSTANCE;
    }
}
