/*
 * Forwards each UserVideosResult from the event-videos flow to TimelineActivity.handleUserVideos.
 * This is the same method TimelineUserVideosHandler calls, so both flows update the activity
 * through one path. invoke makes a copy with create, holding the value in receiver. invokeSuspend
 * then casts it, calls the activity and returns Unit without suspending.
 */
package app.feed.events;

import results.UserVideosResult;
import com.miriria.feed.TimelineActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.TimelineActivity$getUserEventsVideos$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserEventsVideosHandler extends SuspendLambda implements Function2 {
    public Object receiver;
    public final TimelineActivity activity;

    public TimelineUserEventsVideosHandler(final TimelineActivity protoActivity, final Continuation<? super TimelineUserEventsVideosHandler> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        TimelineUserEventsVideosHandler copy = new TimelineUserEventsVideosHandler(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object protoActivity) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resumption value is rethrown before the result is handled.
        ResultKt.throwOnFailure(protoActivity);
        final UserVideosResult it = (UserVideosResult) this.receiver;
        TimelineActivity.handleUserVideos(activity, it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // Any value that is not a UserVideosResult fails this cast with ClassCastException.
        return ((TimelineUserEventsVideosHandler) (Object) this.create((UserVideosResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
