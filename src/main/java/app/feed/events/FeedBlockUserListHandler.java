/*
 * Passes each BlockedUsersResult emitted by the blocked-user flow to
 * FeedFragment.handleBlockUserList for the fragment it was built with. invoke copies the instance
 * via create, with the value in receiver, and runs invokeSuspend. invokeSuspend returns Unit
 * without suspending, so the result then continues down the flow.
 */
package app.feed.events;

import app.result2.BlockedUsersResult;
import com.miriria.feed.FeedFragment;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$getBlockUserList$1$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class FeedBlockUserListHandler extends SuspendLambda implements Function2 {
    public Object receiver;
    public final FeedFragment fragment;

    public FeedBlockUserListHandler(final FeedFragment fragment, final Continuation<? super FeedBlockUserListHandler> $completion) {
        super(2, (Continuation)$completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(final Object receiver, final Continuation<?> $completion) {
        FeedBlockUserListHandler copy = new FeedBlockUserListHandler(this.fragment, (Continuation)$completion);
        copy.receiver = receiver;
        return (Continuation<Unit>)(Continuation)copy;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resumption value before the receiver is read.
        ResultKt.throwOnFailure($result);
        final BlockedUsersResult it = (BlockedUsersResult) this.receiver;
        FeedFragment.handleBlockUserList(fragment, it);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object value, final Object completion) {
        // A value of another type makes this cast throw ClassCastException inside the collecting
        // coroutine, which fails the job launched by launchIn.
        return ((FeedBlockUserListHandler) (Object) this.create((BlockedUsersResult)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }
}
