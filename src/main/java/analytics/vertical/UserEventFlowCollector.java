/*
 * Collects the flow that PlayerFragment.sendAnalytics returns for one VideoEventByUserReq. Run
 * with a CoroutineScope, invokeSuspend builds that flow from the player and request. It chains a
 * UserEventCollector with onEach, so each UserEventResult reaches onProfileState, and launches the
 * chain in the scope. The method returns right after launching, and results arrive later on the
 * launched coroutine.
 */
package analytics.vertical;

import app.feed2.PlayerFragment;
import app.video.VideoEventByUserReq;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.vertical.PlayerFragment$userEvent$1", f = "PlayerFragment.kt", l = {}, m = "invokeSuspend")
public final class UserEventFlowCollector extends SuspendLambda implements Function2 {
    // The CoroutineScope set by create. The collection is launched in it.
    public Object scope;
    public final PlayerFragment player;
    // Passed unchanged to sendAnalytics and copied into every instance create builds.
    public final VideoEventByUserReq eventParams;

    public UserEventFlowCollector(PlayerFragment player, VideoEventByUserReq eventParams, Continuation<? super UserEventFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.player = player;
        this.eventParams = eventParams;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // The handler is attached before launchIn, and the Job is not kept, so the collection
        // stops only when the flow completes or the scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(PlayerFragment.sendAnalytics(this.player, this.eventParams), new UserEventCollector(this.player, (Continuation)null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        UserEventFlowCollector created = new UserEventFlowCollector(this.player, this.eventParams, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserEventFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
