/*
 * Starts collecting the fragment's S3 URL flow for one key and attempt number within a supplied
 * CoroutineScope. invoke(scope, continuation) goes through create, which copies the fragment, key
 * and attempt into a new instance and stores the scope in L$0. invokeSuspend gets the flow from
 * getS3UrlFlow, attaches a GetS3UrlCollector with onEach so each state reaches the fragment's
 * handler, and launches the flow. The call returns once the flow is launched, not when a URL has
 * arrived.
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

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getS3Url$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetS3UrlCoroutine extends SuspendLambda implements Function2 {
     // scope handed over in create
     public Object L$0;

     public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Key and attempt must both reach the new instance, since only that instance runs the
        // body.
        GetS3UrlCoroutine coroutine = new GetS3UrlCoroutine(this.this$0, this.$key, this.$attempt, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetS3UrlCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    public GetS3UrlCoroutine(final VerticalPostVideoFragment fragment,
                             final String $key,
                             final int attempt,
                             final Continuation<? super GetS3UrlCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
        this.$key = $key;
        this.$attempt = attempt;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // A null continuation is enough here, because onEach calls the collector through invoke,
        // which creates a bound instance for each value.
        final Flow collector = FlowKt.onEach(VerticalPostVideoFragment.getS3UrlFlow(this.this$0, this.$key, this.$attempt), new GetS3UrlCollector(this.this$0, null));
        // Runs the flow as a child job of the scope and returns without waiting. The Job is
        // dropped, so cancelling the scope is the only way to stop it early.
        FlowKt.launchIn(collector, coroutineScope);
        return Unit.INSTANCE;
    }

    // Key passed unchanged to getS3UrlFlow.
    public final String $key;

    // Attempt number passed unchanged to getS3UrlFlow; nothing here checks or changes it.
    public final int $attempt;
}
