/*
 * Starts collecting the fragment's all-users flow for one page inside a given CoroutineScope.
 * invoke(scope, continuation) calls create, which copies the fragment, page and page size into a
 * new instance and puts the scope in L$0. invokeSuspend then wraps the flow from getAllUsersFlow
 * with onEach, so every emitted state reaches a GetAllUsersCollector, and launches it in that
 * scope. The call returns as soon as the launch is made, and results arrive later through the
 * collector.
 */
package app.vertical.tasks;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getAllUsers$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetAllUsersCoroutine extends SuspendLambda implements Function2 {
    // scope handed over in create
    public Object L$0;

    public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // page and pageSize must be copied here, because the new instance runs the body and this
        // one does not.
        GetAllUsersCoroutine coroutine = new GetAllUsersCoroutine(this.this$0, this.$page, this.$pageSize, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetAllUsersCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetAllUsersCoroutine(final VerticalPostVideoFragment fragment,
                                final int page, final int pageSize, final Continuation<? super GetAllUsersCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
        this.$page = page;
        this.$pageSize = pageSize;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The scope put into L$0 by create decides where, and for how long, the collection runs.
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The collector gets a null continuation because onEach calls it through invoke, which
        // binds a new instance to a real continuation for each value.
        final Flow collector = FlowKt.onEach(VerticalPostVideoFragment.getAllUsersFlow(this.this$0, this.$page, this.$pageSize), new GetAllUsersCollector(this.this$0, null));
        // launchIn starts a child job of the scope and returns without waiting. The Job it returns
        // is dropped, so collection stops only when the flow completes or the scope is cancelled.
        FlowKt.launchIn(collector, coroutineScope);
        return Unit.INSTANCE;
    }

    // Page number and page size, passed unchanged to getAllUsersFlow.
    public final int $page;
    public final int $pageSize;
}
