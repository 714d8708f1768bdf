/*
 * Handles a UserVideoFeedResult from the hashtag detail flow. create binds the argument to a fresh
 * copy, and invokeSuspend on that copy passes it with the captured activity to
 * TimelineVerticalActivity.handleHashtagDetailVideos. HashtagDetailVideosFlow creates this sink
 * with a null completion.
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
import app.result2.UserVideoFeedResult;

/* compiled from: TimelineVerticalActivity.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getHashtagDetailVideos$1$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class HashtagDetailVideosSink extends SuspendLambda implements Function2 {
    // Holds the argument bound by create and is cast to UserVideoFeedResult in invokeSuspend.
    public Object value;
    public final TimelineVerticalActivity activity;

    public HashtagDetailVideosSink(TimelineVerticalActivity timelineVerticalActivity, Continuation<? super HashtagDetailVideosSink> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is copied, and the hashtag is not available here.
        HashtagDetailVideosSink hashtagDetailVideosSink = new HashtagDetailVideosSink(this.activity, (Continuation) continuation);
        hashtagDetailVideosSink.value = obj;
        return (Continuation<Unit>) (Continuation) hashtagDetailVideosSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // This sink takes UserVideoFeedResult, a different type from the UserVideosResult taken by
        // the challenge sink, so the two sinks cannot be swapped. Null passes this cast.
        return ((HashtagDetailVideosSink) (Object) create((UserVideoFeedResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the handler is called.
        ResultKt.throwOnFailure(obj);
        UserVideoFeedResult value = (UserVideoFeedResult) this.value;
        // The handler receives only the activity and the result.
        TimelineVerticalActivity.handleHashtagDetailVideos(this.activity, value);
        return Unit.INSTANCE;
    }
}
