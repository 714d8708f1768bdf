/*
 * Collects the user-videos flow from VideoDetailActivity.access$getUserVideos in the scope this
 * lambda runs in. create puts the scope into L$0 of a fresh copy. invokeSuspend attaches a
 * UserVideosCollector through onEach and starts collection with launchIn before returning.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getUserVideos$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class UserVideosFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final VideoDetailActivity this$0;

    public UserVideosFlow(VideoDetailActivity videoDetailActivity, Continuation<? super UserVideosFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDetailActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UserVideosFlow flow = new UserVideosFlow(this.this$0, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Goes through create first, so the scope is stored on a new instance rather than on this
        // one.
        return ((UserVideosFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Collection runs as its own job in the scope and this method does not wait for it; the
        // returned Job is dropped, so collection ends when the flow completes or the scope is
        // cancelled.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.access$getUserVideos(this.this$0), new UserVideosCollector(this.this$0, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
