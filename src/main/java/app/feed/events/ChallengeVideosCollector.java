/*
 * Hands each UserVideosResult emitted by the challenge videos flow to
 * TimelineActivity.onChallengeVideosResult. onEach calls invoke once per emission. invoke copies
 * this object through create with the emission stored in L$0. invokeSuspend on that copy casts L$0
 * back, calls the activity handler and completes without suspending.
 */
package app.feed.events;

import app.result2.UserVideosResult;
import com.miriria.feed.TimelineActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>UserVideosResult</code> emission
 * to <code>TimelineActivity.onChallengeVideosResult</code>.
 */
@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getChallengeDetailVideos$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class ChallengeVideosCollector extends SuspendLambda implements Function2 {
    // Holds the emission for one instance and is set only by create. It stays null on the instance
    // built with a null continuation and given to onEach.
    public Object L$0;
    public final TimelineActivity activity;

    public ChallengeVideosCollector(TimelineActivity activity, Continuation<? super ChallengeVideosCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new ChallengeVideosCollector(activity, (Continuation<? super ChallengeVideosCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // The cast throws ClassCastException if the flow emits anything that is not a
        // UserVideosResult.
        return ((ChallengeVideosCollector) (Object) create((UserVideosResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in result; the Unit.INSTANCE that invoke supplies carries
        // none.
        ResultKt.throwOnFailure(result);

        var videosResult = (UserVideosResult) L$0;
        var activity2 = activity;
        // Any exception from the handler is not caught here, so it propagates out of onEach into
        // the launched collection.
        TimelineActivity.onChallengeVideosResult(activity2, videosResult);
        return Unit.INSTANCE;
    }
}
