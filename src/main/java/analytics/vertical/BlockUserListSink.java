/*
 * Receives a BlockedUsersResult on each invocation and passes it, with the captured fragment, to
 * VerticalFeedFragment.handleBlockUserList. create binds the argument to a fresh copy, and
 * invokeSuspend on that copy makes the call. BlockUserListFlow creates this sink with a null
 * completion.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalFeedFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result2.BlockedUsersResult;

/* compiled from: VerticalFeedFragment.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalFeedFragment$getBlockUserList$1$1", f = "VerticalFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class BlockUserListSink extends SuspendLambda implements Function2 {
    // Holds the argument bound by create and is read as a BlockedUsersResult in invokeSuspend.
    public Object value;
    public final VerticalFeedFragment fragment;

    public BlockUserListSink(VerticalFeedFragment verticalFeedFragment, Continuation<? super BlockUserListSink> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = verticalFeedFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps the value of one result apart from another.
        BlockUserListSink blockUserListSink = new BlockUserListSink(this.fragment, (Continuation) continuation);
        blockUserListSink.value = obj;
        return (Continuation<Unit>) (Continuation) blockUserListSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null argument passes this cast and reaches the handler as null, while any other type
        // throws a ClassCastException.
        return ((BlockUserListSink) (Object) create((BlockedUsersResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before the handler is called.
        ResultKt.throwOnFailure(obj);
        BlockedUsersResult value = (BlockedUsersResult) this.value;
        // Only the fragment and the result are passed, because this sink captures nothing else.
        VerticalFeedFragment.handleBlockUserList(this.fragment, value);
        return Unit.INSTANCE;
    }
}
