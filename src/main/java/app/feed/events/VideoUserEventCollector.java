/*
 * Runs once for every value the VideoDetailActivity user-event flow emits and passes each
 * UserEventResult to VideoDetailActivity.access$handleUserEvent. create copies the activity into a
 * fresh instance with the value in L$0. invoke runs that copy's invokeSuspend, which finishes in
 * one pass without suspending.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import app.result2.UserEventResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$userEvent$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoUserEventCollector extends SuspendLambda implements Function2<UserEventResult, Continuation<? super Unit>, Object> {
    // Null on the template built with a null continuation; set on each copy to the emitted result.
    public Object L$0;
    public final VideoDetailActivity this$0;

    public VideoUserEventCollector(VideoDetailActivity videoDetailActivity, Continuation<? super VideoUserEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDetailActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        VideoUserEventCollector collector = new VideoUserEventCollector(this.this$0, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is cast to UserEventResult here, so any other type fails with a
        // ClassCastException before the handler runs.
        return ((VideoUserEventCollector) (Object) create((UserEventResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only when resumed with a failed Result; invoke passes Unit, so the handler is
        // reached.
        ResultKt.throwOnFailure(result);
        VideoDetailActivity.access$handleUserEvent(this.this$0, (UserEventResult) this.L$0);
        return Unit.INSTANCE;
    }
}
