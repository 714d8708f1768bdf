/*
 * Runs once for every value a video download flow emits. Each DownloadResult is passed to
 * TimelineActivity.access$handleDownloadResult together with the captured video and its position.
 * create copies the activity, video and position into a fresh instance that holds the value in
 * L$0. invoke then runs that copy's invokeSuspend once, so no state is shared between emissions.
 */
package app.feed.events;

import com.miriria.feed.TimelineActivity;
import app.client.model.VideoInfo;
import app.result2.DownloadResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.TimelineActivity$startDownloadVideo$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class DownloadVideoCollector extends SuspendLambda implements Function2<DownloadResult, Continuation<? super Unit>, Object> {
    public final VideoInfo $download;
    // Captured at construction and passed unchanged with every result; it is not re-read from the
    // activity.
    public final int $position;
    public Object L$0;
    public final TimelineActivity this$0;

    public DownloadVideoCollector(TimelineActivity timelineActivity, VideoInfo videoInfo, int i, Continuation<? super DownloadVideoCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = timelineActivity;
        this.$download = videoInfo;
        this.$position = i;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        DownloadVideoCollector collector = new DownloadVideoCollector(this.this$0, this.$download, this.$position, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DownloadVideoCollector) (Object) create((DownloadResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The Unit from invoke is never a failure, so this check passes; the body then handles the
        // value and finishes without suspending.
        ResultKt.throwOnFailure(result);
        TimelineActivity.access$handleDownloadResult(this.this$0, (DownloadResult) this.L$0, this.$download, this.$position);
        return Unit.INSTANCE;
    }
}
