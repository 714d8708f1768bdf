/*
 * Collects the comments flow from VideoDetailActivity.access$getVideoComments in the scope this
 * lambda runs in. create stores the scope in L$0 on a fresh copy. invokeSuspend attaches a
 * VideoCommentsCollector through onEach, launches collection with launchIn and returns
 * Unit.INSTANCE without waiting for any comments.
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

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getVideoComments$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoCommentsFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object L$0;
    public final VideoDetailActivity this$0;

    public VideoCommentsFlow(VideoDetailActivity videoDetailActivity, Continuation<? super VideoCommentsFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDetailActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets its own instance, so the scope in L$0 is never shared between launches.
        VideoCommentsFlow flow = new VideoCommentsFlow(this.this$0, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((VideoCommentsFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // invoke casts its argument to CoroutineScope before create stores it, so this cast back
        // from Object matches.
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The returned Job is dropped; collection stops when the flow completes or the scope is
        // cancelled.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.access$getVideoComments(this.this$0), new VideoCommentsCollector(this.this$0, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
