/*
 * Passes each S3UrlState emitted by the fragment's S3 URL flow to
 * VerticalPostVideoFragment.handleS3UrlState. invoke(state, continuation) calls create, which
 * makes a new instance with the state stored in L$0. It then runs invokeSuspend on that instance
 * right away, so each emission gets a separate instance.
 */
package app.vertical.tasks;

import app.state.S3UrlState;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getS3Url$1$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetS3UrlCollector extends SuspendLambda implements Function2 {
     // emitted state handed over in create
     public Object L$0;

     // Fragment whose handler receives every state; shared by all instances made in create.
     public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        GetS3UrlCollector collector = new GetS3UrlCollector(this.this$0, (Continuation) completion);
        // invokeSuspend casts this back to S3UrlState, so it must be filled before the body runs.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The cast makes any argument other than an S3UrlState fail with ClassCastException.
        return ((GetS3UrlCollector) (Object) create((S3UrlState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetS3UrlCollector(final VerticalPostVideoFragment fragment, final Continuation<? super GetS3UrlCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The return value is ignored; the body has no suspension point.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A Result failure passed in is rethrown before the state is read.
        ResultKt.throwOnFailure(result);
        final S3UrlState s3UrlState = (S3UrlState) this.L$0;
        VerticalPostVideoFragment.handleS3UrlState(this.this$0, s3UrlState);
        return Unit.INSTANCE;
    }
}
