/*
 * Runs the block-user request for one user inside a CoroutineScope. invoke receives the scope,
 * create stores it in L$0 on a fresh copy, and invokeSuspend on that copy reads the scope back. It
 * then gets a flow from VideoDetailActivity.getBlockUserFlow and attaches a BlockUserCollector
 * built from the same activity and userId. Because invokeSuspend reads L$0, create must run before
 * it on any instance.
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

/**
 * Compiler-generated lambda wrapper for `VideoDetailActivity.blockCurrentUser`.
 * Launches the flow returned by `getBlockUserFlow(userId)` in the given scope
 * and forwards each result to the activity.
 */
@DebugMetadata(c = "com.miriria.feed.VideoDetailActivity$blockCurrentUser$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class BlockUserContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final VideoDetailActivity activity;
    public final String userId;

    // The arity 2 handed to super matches the two arguments invoke takes: the scope and the
    // continuation.
    public BlockUserContinuation(VideoDetailActivity activity, String userId, Continuation<? super BlockUserContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new BlockUserContinuation(activity, userId, (Continuation<? super BlockUserContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a new instance through create, so the scope lands in the copy's L$0 and
        // this object's L$0 is left unchanged.
        return ((BlockUserContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if result holds a failure; invoke passes Unit.INSTANCE, which holds none, so
        // the normal path continues.
        ResultKt.throwOnFailure(result);

        var scope = (CoroutineScope) L$0;

        // launchIn returns right away with a Job that is dropped here. Collection runs in the
        // scope and ends when the scope is cancelled, so nothing in this method waits for the
        // block outcome.
        FlowKt.launchIn(
                FlowKt.onEach(VideoDetailActivity.getBlockUserFlow(activity, userId), new BlockUserCollector(activity, userId, null)),
                scope
        );
        return Unit.INSTANCE;
    }
}
