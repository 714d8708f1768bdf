/*
 * Starts collecting the fragment's hashtag-challenge flow within a given CoroutineScope.
 * invoke(scope, continuation) uses create to build a new instance holding the fragment, the
 * request parameters and the hashtag, with the scope in L$0. invokeSuspend builds the flow from
 * getHashtagChallengeFlow using only the request. It attaches a GetHashtagChallengeCollector that
 * carries the hashtag, so each emitted state reaches the fragment paired with it. The flow is
 * launched in the scope and the call returns without waiting.
 */
package app.vertical.tasks;

import app.creator.model.CreatorParams;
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

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getHashtagChallenge$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetHashtagChallengeCoroutine extends SuspendLambda implements Function2 {
    // scope handed over in create
    public Object L$0;
    public final VerticalPostVideoFragment this$0;
    // Request parameters; only getHashtagChallengeFlow uses them.
    public final CreatorParams $request;
    // Not used to build the flow; it is only handed to the collector for the state handler.
    public final String $hashtag;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Both captured values must be copied, since the new instance is the one that runs
        // invokeSuspend.
        GetHashtagChallengeCoroutine coroutine = new GetHashtagChallengeCoroutine(this.this$0, this.$request, this.$hashtag, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetHashtagChallengeCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetHashtagChallengeCoroutine(final VerticalPostVideoFragment fragment,
                                        final CreatorParams creatorParams,
                                        final String $hashtag, final Continuation<? super GetHashtagChallengeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
        this.$request = creatorParams;
        this.$hashtag = $hashtag;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The collector gets a null continuation because onEach calls it through invoke, which
        // makes a new instance bound to a real continuation for each value.
        final Flow collector = FlowKt.onEach(VerticalPostVideoFragment.getHashtagChallengeFlow(this.this$0, this.$request), new GetHashtagChallengeCollector(this.this$0, this.$hashtag, null));
        // launchIn returns as soon as the child job starts, and the Job is dropped. Collection
        // ends when the flow completes or the scope is cancelled.
        FlowKt.launchIn(collector, coroutineScope);
        return Unit.INSTANCE;
    }
}
