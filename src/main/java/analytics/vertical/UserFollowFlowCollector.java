/*
 * Starts collecting the player's follow-status flow. Invoked with a CoroutineScope, invokeSuspend
 * gets the flow from PlayerFragment.fetchFollowStatus, which takes only the player. It attaches a
 * UserFollowCollector through onEach and launches the chain in the scope. It returns right after
 * launching, and each invocation begins a separate collection.
 */
package analytics.vertical;

import app.feed2.PlayerFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.vertical.PlayerFragment$userFollow$1", f = "PlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class UserFollowFlowCollector extends SuspendLambda implements Function2 {
    // The CoroutineScope set by create, in which launchIn starts the collection.
    public Object scope;
    public final PlayerFragment player;

    public UserFollowFlowCollector(PlayerFragment player, Continuation<? super UserFollowFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.player = player;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // Collection lasts until the flow completes or the scope is cancelled. Every state emitted
        // before then is passed to onFollowState.
        FlowKt.launchIn(FlowKt.onEach(PlayerFragment.fetchFollowStatus(this.player), new UserFollowCollector(this.player, (Continuation)null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UserFollowFlowCollector created = new UserFollowFlowCollector(this.player, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserFollowFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
