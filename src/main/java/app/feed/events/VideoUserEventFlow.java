/*
 * Passes the captured event request to VideoDetailActivity.access$userEvent and collects the flow
 * it returns in the scope this lambda runs in. create copies the request and the activity into a
 * fresh instance with the scope in L$0. invokeSuspend attaches a VideoUserEventCollector through
 * onEach, starts collection with launchIn and returns at once.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import app.video.VideoEventByUserReq;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$userEvent$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoUserEventFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured at construction and carried unchanged into every copy that create makes.
    public final VideoEventByUserReq $event;
    public Object L$0;
    public final VideoDetailActivity this$0;

    public VideoUserEventFlow(VideoDetailActivity videoDetailActivity, VideoEventByUserReq videoEventByUserReq, Continuation<? super VideoUserEventFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDetailActivity;
        this.$event = videoEventByUserReq;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        VideoUserEventFlow flow = new VideoUserEventFlow(this.this$0, this.$event, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((VideoUserEventFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Only the activity reaches the collector and the request is not forwarded; the Job from
        // launchIn is not kept, so collection ends with the flow or the scope.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.access$userEvent(this.this$0, this.$event), new VideoUserEventCollector(this.this$0, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
