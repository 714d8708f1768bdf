/*
 * Hands each UserVideoFeedResult from the hashtag videos flow to
 * TimelineActivity.onHashtagVideosResult. onEach calls invoke once per emission, and invoke copies
 * this object through create, carrying the emission in L$0. invokeSuspend on the copy casts the
 * emission back, calls the activity handler and returns without suspending.
 */
package app.feed.events;

import app.result2.UserVideoFeedResult;
import com.miriria.feed.TimelineActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>UserVideoFeedResult</code> emission
 * to <code>TimelineActivity.onHashtagVideosResult</code>.
 */
@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getHashtagDetailVideos$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class HashtagVideosCollector extends SuspendLambda implements Function2 {
    // Set only by create, to the emission being handled. It stays null on the instance that was
    // built with a null continuation and passed to onEach.
    public Object L$0;
    public final TimelineActivity activity;

    public HashtagVideosCollector(TimelineActivity activity, Continuation<? super HashtagVideosCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new HashtagVideosCollector(activity, (Continuation<? super HashtagVideosCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // The cast throws ClassCastException if the flow emits anything other than a
        // UserVideoFeedResult.
        return ((HashtagVideosCollector) (Object) create((UserVideoFeedResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure carried in result; the Unit.INSTANCE that invoke passes carries none.
        ResultKt.throwOnFailure(result);

        var feedResult = (UserVideoFeedResult) L$0;
        var activity2 = activity;
        // The handler call is not wrapped, so any exception it throws propagates through onEach
        // into the launched collection.
        TimelineActivity.onHashtagVideosResult(activity2, feedResult);
        return Unit.INSTANCE;
    }
}
