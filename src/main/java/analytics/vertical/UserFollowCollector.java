/*
 * Delivers each UserFollowState from the player's follow-status flow to
 * PlayerFragment.onFollowState. UserFollowFlowCollector passes one instance to onEach. For each
 * emission, invoke makes a copy through create with the state in scope, and invokeSuspend hands it
 * to the fragment and returns Unit.
 */
package analytics.vertical;

import app.feed2.PlayerFragment;
import app.result4.UserFollowState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.PlayerFragment$userFollow$1$1", f = "PlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class UserFollowCollector extends SuspendLambda implements Function2 {
    // The emitted UserFollowState for this copy. It is null on the template instance.
    public Object scope;
    public final PlayerFragment player;

    public UserFollowCollector(PlayerFragment player, Continuation<? super UserFollowCollector> completion) {
        super(2, (Continuation) completion);
        this.player = player;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value, so onFollowState sees only normal resumes.
        ResultKt.throwOnFailure(result);
        PlayerFragment.onFollowState(this.player, (UserFollowState)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UserFollowCollector created = new UserFollowCollector(this.player, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast makes a value that is not a UserFollowState fail before create runs.
        return ((UserFollowCollector)this.create((UserFollowState)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
