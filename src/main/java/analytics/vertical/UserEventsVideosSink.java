/*
 * Handles a UserEventsVideosResult from the user events flow. create binds the argument to a fresh
 * copy, and invokeSuspend on that copy passes it with the captured activity to
 * TimelineVerticalActivity.handleUserEventsVideos. UserEventsVideosFlow creates this sink with a
 * null completion.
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
import result.UserEventsVideosResult;

/* compiled from: TimelineVerticalActivity.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getUserEventsVideos$1$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class UserEventsVideosSink extends SuspendLambda implements Function2 {
    // Holds the argument bound by create and is cast to UserEventsVideosResult.
    public Object value;
    public final TimelineVerticalActivity activity;

    public UserEventsVideosSink(TimelineVerticalActivity timelineVerticalActivity, Continuation<? super UserEventsVideosSink> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps one result's value from overwriting another's.
        UserEventsVideosSink userEventsVideosSink = new UserEventsVideosSink(this.activity, (Continuation) continuation);
        userEventsVideosSink.value = obj;
        return (Continuation<Unit>) (Continuation) userEventsVideosSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null argument passes this cast and reaches the handler as null, while any other type
        // fails here.
        return ((UserEventsVideosSink) (Object) create((UserEventsVideosResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown, and the handler is not called.
        ResultKt.throwOnFailure(obj);
        UserEventsVideosResult value = (UserEventsVideosResult) this.value;
        // The handler gets only the activity and the result, and its return value is ignored.
        TimelineVerticalActivity.handleUserEventsVideos(this.activity, value);
        return Unit.INSTANCE;
    }
}
