/*
 * Launch body that starts collecting the SignInFragment's session flow and routes each emission
 * through ConfigCollector to the fragment's config handling. The collection runs in a separate
 * coroutine started in the scope this lambda receives. The body therefore returns at once, while
 * the collection lives until that scope is cancelled or the flow completes.
 */
package app.signup;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

import signup.SignInFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignInFragment$getConfigData$1", f = "SignInFragment.kt", l = {}, m = "invokeSuspend")
public final class SignInConfigCoroutine extends SuspendLambda implements Function2 {
    // Receiver CoroutineScope of the launch, set by create; launchIn needs it to start the
    // collector.
    public Object scope;
    public final SignInFragment viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        // The returned Job is discarded, so stopping this collection depends on cancelling the
        // scope.
        FlowKt.launchIn(FlowKt.onEach(SignInFragment.getSessionFlow(this.viewModel), new ConfigCollector(this.viewModel, null)), $this$launch);
        return Unit.INSTANCE;
    }

    public SignInConfigCoroutine(SignInFragment signInFragment, Continuation<? super SignInConfigCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signInFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SignInConfigCoroutine it = new SignInConfigCoroutine(this.viewModel, (Continuation) completion);
        it.scope = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignInConfigCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
