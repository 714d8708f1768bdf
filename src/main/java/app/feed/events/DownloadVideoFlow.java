/*
 * Starts a download for one video and, if the activity returns a flow, collects it in the scope
 * this lambda runs in. invokeSuspend reads the scope from L$0 and asks
 * TimelineActivity.access$startDownloadVideo for a flow of results. It attaches a
 * DownloadVideoCollector carrying the same video and position through onEach and starts collection
 * with launchIn. It returns Unit.INSTANCE right away, and results arrive later through the
 * collector.
 */
package app.feed.events;

import com.miriria.feed.TimelineActivity;
import app.client.model.VideoInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.TimelineActivity$startDownloadVideo$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class DownloadVideoFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final VideoInfo $download;
    public final int $position;
    public Object L$0;
    public final TimelineActivity this$0;

    public DownloadVideoFlow(TimelineActivity timelineActivity, VideoInfo videoInfo, int i, Continuation<? super DownloadVideoFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = timelineActivity;
        this.$download = videoInfo;
        this.$position = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A fresh copy for each invocation keeps the scope in L$0 apart from any other run of this
        // lambda.
        DownloadVideoFlow flow = new DownloadVideoFlow(this.this$0, this.$download, this.$position, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DownloadVideoFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        Flow access$startDownloadVideo = TimelineActivity.access$startDownloadVideo(this.this$0, this.$download, this.$position);
        // A null flow means there is nothing to collect: no job is launched and the lambda simply
        // returns.
        if (access$startDownloadVideo != null) {
            Flow onEach = FlowKt.onEach(access$startDownloadVideo, new DownloadVideoCollector(this.this$0, this.$download, this.$position, null));
            if (onEach != null) {
                // The returned Job is not kept; collection stops when the flow completes or the
                // scope is cancelled.
                FlowKt.launchIn(onEach, coroutineScope);
            }
        }
        return Unit.INSTANCE;
    }
}
