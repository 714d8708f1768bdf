/*
 * Runs once for every value the VideoDetailActivity comments flow emits and passes each
 * ReplyListResult to VideoDetailActivity.access$showVideoComments. The instance built with a null
 * continuation is only a template. create copies the activity into a fresh instance with the value
 * in L$0, and invoke runs that copy once.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import app.result2.ReplyListResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getVideoComments$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoCommentsCollector extends SuspendLambda implements Function2<ReplyListResult, Continuation<? super Unit>, Object> {
    // One ReplyListResult per instance, written by create.
    public Object L$0;
    public final VideoDetailActivity this$0;

    public VideoCommentsCollector(VideoDetailActivity videoDetailActivity, Continuation<? super VideoCommentsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = videoDetailActivity;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        VideoCommentsCollector collector = new VideoCommentsCollector(this.this$0, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Runs synchronously: invokeSuspend never suspends, so this returns Unit.INSTANCE once the
        // handler returns.
        return ((VideoCommentsCollector) (Object) create((ReplyListResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The Unit from invoke is not a failed Result, so no exception is raised here on that
        // path.
        ResultKt.throwOnFailure(result);
        VideoDetailActivity.access$showVideoComments(this.this$0, (ReplyListResult) this.L$0);
        return Unit.INSTANCE;
    }
}
