/*
 * Starts collecting the fragment's upload flow within a given CoroutineScope. invoke(scope,
 * continuation) calls create, which builds a new instance with the fragment and puts the scope in
 * L$0. invokeSuspend gets the flow from getUploadVideoFlow, which takes only the fragment. It
 * attaches an UploadVideoCollector with onEach so every state reaches handleUploadVideoState, and
 * launches the flow in the scope. The call returns as soon as the launch is made.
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

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$uploadVideo$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadVideoCoroutine extends SuspendLambda implements Function2 {
    // scope handed over in create
    public Object L$0;

    public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Only the fragment is captured; the upload flow takes no other arguments.
        UploadVideoCoroutine coroutine = new UploadVideoCoroutine(this.this$0, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UploadVideoCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    public UploadVideoCoroutine(final VerticalPostVideoFragment fragment, final Continuation<? super UploadVideoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The scope from create decides how long the upload collection runs.
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The collector's continuation is null because onEach calls it through invoke, which binds
        // a new instance to a real continuation for each value.
        final Flow collector = FlowKt.onEach(VerticalPostVideoFragment.getUploadVideoFlow(this.this$0), new UploadVideoCollector(this.this$0, null));
        // launchIn returns without waiting and its Job is dropped. Collection stops when the flow
        // completes or the scope is cancelled.
        FlowKt.launchIn(collector, coroutineScope);
        return Unit.INSTANCE;
    }
}
