/*
 * Delivers each UserEventResult from the player's event flow to PlayerFragment.onProfileState.
 * UserEventFlowCollector gives one instance to onEach. For each emission, invoke makes a copy
 * through create with the result in scope, and invokeSuspend passes it to the fragment and returns
 * Unit.
 */
package analytics.vertical;

import app.feed2.PlayerFragment;
import app.result2.UserEventResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.PlayerFragment$userEvent$1$1", f = "PlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class UserEventCollector extends SuspendLambda implements Function2 {
    // The emitted UserEventResult for this copy. It is null on the template instance.
    public Object scope;
    public final PlayerFragment player;

    public UserEventCollector(PlayerFragment player, Continuation<? super UserEventCollector> completion) {
        super(2, (Continuation) completion);
        this.player = player;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value, so onProfileState is reached only on a normal resume.
        ResultKt.throwOnFailure(result);
        PlayerFragment.onProfileState(this.player, (UserEventResult)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UserEventCollector created = new UserEventCollector(this.player, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The cast makes any emission that is not a UserEventResult fail before a copy is made.
        return ((UserEventCollector)this.create((UserEventResult)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
