/*
 * Runs once for every value the VideoDetailActivity user-videos flow emits and passes each
 * UserVideosResult to VideoDetailActivity.access$showUserVideos. create copies the activity into a
 * fresh instance that holds the value in L$0. invoke runs that copy's invokeSuspend, which
 * completes in one pass with no suspension.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import app.result2.UserVideosResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getUserVideos$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class UserVideosCollector extends SuspendLambda implements Function2<UserVideosResult, Continuation<? super Unit>, Object> {
    // Left null on the template; create sets it on each copy to the emitted result.
    public Object L$0;
    public final VideoDetailActivity this$0;

    public UserVideosCollector(VideoDetailActivity videoDetailActivity, Continuation<? super UserVideosCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDetailActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UserVideosCollector collector = new UserVideosCollector(this.this$0, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserVideosCollector) (Object) create((UserVideosResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only for a failed Result; the Unit passed by invoke is not one, so the result is
        // handed on.
        ResultKt.throwOnFailure(result);
        VideoDetailActivity.access$showUserVideos(this.this$0, (UserVideosResult) this.L$0);
        return Unit.INSTANCE;
    }
}
