/*
 * Passes each ResponseState emitted by the signed-URL upload flow to
 * VerticalPostVideoFragment.handleSignedUrlUploadState. invoke(state, continuation) calls create
 * to build a new instance with the state in L$0. It then runs invokeSuspend on that instance
 * immediately, so every emission is handled by its own instance.
 */
package app.vertical.tasks;

import app.state.ResponseState;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$uploadVideoOnSignedUrl$1$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class UploadVideoOnSignedUrlCollector extends SuspendLambda implements Function2 {
     // emitted state handed over in create
     public Object L$0;

     // Fragment that receives each response state; it is the same for all instances made by
     // create.
     public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        UploadVideoOnSignedUrlCollector collector = new UploadVideoOnSignedUrlCollector(this.this$0, (Continuation) completion);
        // invokeSuspend casts this field to ResponseState, so it must be set before the body runs.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a ResponseState fails here with ClassCastException.
        return ((UploadVideoOnSignedUrlCollector) (Object) create((ResponseState) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public UploadVideoOnSignedUrlCollector(
            final VerticalPostVideoFragment fragment,
            final Continuation<? super UploadVideoOnSignedUrlCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The returned value is ignored; the body has no suspension point.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A Result failure passed as the resume value is rethrown before the handler is called.
        ResultKt.throwOnFailure(result);
        final ResponseState responseState = (ResponseState) this.L$0;
        // Forwards the state unchanged; any handling of success or failure takes place in the
        // fragment.
        VerticalPostVideoFragment.handleSignedUrlUploadState(this.this$0, responseState);
        return Unit.INSTANCE;
    }
}
