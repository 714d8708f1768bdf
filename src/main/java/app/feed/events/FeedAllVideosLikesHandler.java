/*
 * Handles each AllVideosLikesResult from the likes flow by calling
 * FeedFragment.handleAllVideosLikes with the fragment and the HomeFeed item captured at
 * construction. For each emission, invoke creates a copy carrying the result in receiver and runs
 * invokeSuspend on it. invokeSuspend returns Unit without suspending, which lets onEach pass the
 * value on.
 */
package app.feed.events;

import app.client.model.HomeFeed;
import results.AllVideosLikesResult;
import com.miriria.feed.FeedFragment;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$getAllVideosLikes$1$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedAllVideosLikesHandler extends SuspendLambda implements Function2 {
    public Object receiver;
    public final FeedFragment fragment;
    // The same item the collector passed to the fetch; create carries it into each copy so every
    // result is handled against it.
    public final HomeFeed item;

    public FeedAllVideosLikesHandler(final FeedFragment fragment, final HomeFeed item, final Continuation<? super FeedAllVideosLikesHandler> $completion) {
        super(2, (Continuation)$completion);
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        FeedAllVideosLikesHandler copy = new FeedAllVideosLikesHandler(this.fragment, this.item, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object protoActivity) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(protoActivity);
        final AllVideosLikesResult it = (AllVideosLikesResult) this.receiver;
        FeedFragment.handleAllVideosLikes(fragment, item, it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // The cast fails with ClassCastException if the flow emits anything other than an
        // AllVideosLikesResult.
        return ((FeedAllVideosLikesHandler) (Object) this.create((AllVideosLikesResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
