/*
 * Handles a UserVideosResult from the challenge detail videos flow. create binds the argument to a
 * fresh copy, and invokeSuspend on that copy passes it with the captured activity to
 * TimelineVerticalActivity.handleChallengeDetailVideos. ChallengeDetailVideosFlow creates this
 * sink with a null completion.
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
import app.result2.UserVideosResult;

/* compiled from: TimelineVerticalActivity.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getChallengeDetailVideos$1$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class ChallengeDetailVideosSink extends SuspendLambda implements Function2 {
    // Holds the argument bound by create and is cast to UserVideosResult in invokeSuspend.
    public Object value;
    public final TimelineVerticalActivity activity;

    public ChallengeDetailVideosSink(TimelineVerticalActivity timelineVerticalActivity, Continuation<? super ChallengeDetailVideosSink> continuation) {
        super(2, (Continuation) continuation);
        this.activity = timelineVerticalActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the activity is copied, and the challenge id is not available here.
        ChallengeDetailVideosSink challengeDetailVideosSink = new ChallengeDetailVideosSink(this.activity, (Continuation) continuation);
        challengeDetailVideosSink.value = obj;
        return (Continuation<Unit>) (Continuation) challengeDetailVideosSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The element type here is UserVideosResult, unlike the UserVideoFeedResult taken by the
        // hashtag sink. An element of the wrong type fails this cast, while null passes through to
        // the handler.
        return ((ChallengeDetailVideosSink) (Object) create((UserVideosResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the handler runs.
        ResultKt.throwOnFailure(obj);
        UserVideosResult value = (UserVideosResult) this.value;
        // The handler gets the activity and result only, so it cannot tell from these arguments
        // which challenge the videos belong to.
        TimelineVerticalActivity.handleChallengeDetailVideos(this.activity, value);
        return Unit.INSTANCE;
    }
}
