/*
 * Passes each TagFriendListState from the fragment's all-users flow to
 * VerticalPostVideoFragment.handleAllUsersState. The class is a two-argument suspend lambda.
 * invoke(state, continuation) calls create, which builds a new instance holding the state in L$0.
 * It then runs invokeSuspend on that instance at once, so each emission is handled by its own
 * instance.
 */
package app.vertical.tasks;

import app.state.TagFriendListState;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getAllUsers$1$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetAllUsersCollector extends SuspendLambda implements Function2 {
    // emitted state handed over in create
    public Object L$0;

    // Fragment that receives every state; create copies it into each new instance.
    public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        GetAllUsersCollector collector = new GetAllUsersCollector(this.this$0, (Continuation) completion);
        // invokeSuspend reads the state back from this field, so it must be set before the body
        // runs.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast on p1 throws ClassCastException for anything but a TagFriendListState, before
        // any instance is built.
        return ((GetAllUsersCollector) (Object) create((TagFriendListState) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetAllUsersCollector(final VerticalPostVideoFragment fragment,
                                final Continuation<? super GetAllUsersCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The return value is ignored; the body has no suspension point and ends by returning
        // Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a Result failure; the Unit.INSTANCE passed by invoke
        // goes through unchanged.
        ResultKt.throwOnFailure(result);
        final TagFriendListState tagFriendListState = (TagFriendListState) this.L$0;
        VerticalPostVideoFragment.handleAllUsersState(this.this$0, tagFriendListState);
        return Unit.INSTANCE;
    }
}
