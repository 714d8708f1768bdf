/*
 * Sends each UploadVideoState emitted by the fragment's upload flow to
 * VerticalPostVideoFragment.handleUploadVideoState. invoke(state, continuation) uses create to
 * make a new instance that keeps the state in L$0. It then calls invokeSuspend on that instance at
 * once, so no state is carried from one emission to the next.
 */
package app.vertical.tasks;

import app.state.UploadVideoState;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$uploadVideo$1$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadVideoCollector extends SuspendLambda implements Function2 {
    // emitted state handed over in create
    public Object L$0;
    // Fragment that handles every upload state; create copies it into each new instance.
    public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        UploadVideoCollector collector = new UploadVideoCollector(this.this$0, (Continuation) completion);
        // Read back and cast to UploadVideoState by invokeSuspend, so it must be set first.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Any first argument that is not an UploadVideoState throws ClassCastException in this
        // cast.
        return ((UploadVideoCollector) (Object) create((UploadVideoState) p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    public UploadVideoCollector(final VerticalPostVideoFragment fragment, final Continuation<? super UploadVideoCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The value is discarded; the body does not suspend and ends by returning Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the resume value is a Result failure, before the state reaches the
        // handler.
        ResultKt.throwOnFailure(result);
        final UploadVideoState uploadVideoState = (UploadVideoState) this.L$0;
        VerticalPostVideoFragment.handleUploadVideoState(this.this$0, uploadVideoState);
        return Unit.INSTANCE;
    }
}
