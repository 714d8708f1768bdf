/*
 * Passes each AllVideosLikesResult emitted by the likes flow to
 * VideoDetailActivity.handleAllVideosLikes for the activity it was built with. For every emission,
 * invoke builds a copy through create holding the result in receiver. invokeSuspend casts it,
 * calls the activity and returns Unit without suspending, so onEach forwards the same value
 * downstream.
 */
package app.feed.events;

import results.AllVideosLikesResult;
import com.miriria.feed.VideoDetailActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$getAllVideosLikes$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailAllVideosLikesHandler extends SuspendLambda implements Function2 {
    public Object receiver;
    public final VideoDetailActivity activity;

    public VideoDetailAllVideosLikesHandler(final VideoDetailActivity protoActivity, final Continuation<? super VideoDetailAllVideosLikesHandler> $completion) {
        super(2, (Continuation)$completion);
        this.activity = protoActivity;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        VideoDetailAllVideosLikesHandler copy = new VideoDetailAllVideosLikesHandler(this.activity, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object protoActivity) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(protoActivity);
        // A null emission casts to null and is passed to the activity as is; any other wrong type
        // has already thrown ClassCastException in invoke.
        final AllVideosLikesResult it = (AllVideosLikesResult) this.receiver;
        VideoDetailActivity.handleAllVideosLikes(activity, it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        return ((VideoDetailAllVideosLikesHandler) (Object) this.create((AllVideosLikesResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
