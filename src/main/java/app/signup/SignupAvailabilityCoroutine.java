/*
 * Starts a username-availability check: SignupFragment.checkUsernameFlow is called with the stored
 * userName, and its results are collected in the received scope. Each result goes to
 * AvailabilityCollector for rendering. invoke makes a scope-bound copy through create and runs it;
 * that run only launches the collection and returns Unit without waiting for any result.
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

import signup.SignupFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignupFragment$checkUserAvailability$1", f = "SignupFragment.kt", l = {}, m = "invokeSuspend")
public final class SignupAvailabilityCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final SignupFragment viewModel;
    // Name to check, fixed at construction; a different name needs a new instance, because create
    // carries the same name over.
    public final String userName;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        // Each run launches a separate collection, so invoking this lambda twice leaves two
        // collections feeding the fragment at the same time.
        FlowKt.launchIn(FlowKt.onEach(SignupFragment.checkUsernameFlow(this.viewModel, this.userName), new AvailabilityCollector(this.viewModel, null)), $this$launch);
        return Unit.INSTANCE;
    }

    public SignupAvailabilityCoroutine(SignupFragment signupFragment, String str, Continuation<? super SignupAvailabilityCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signupFragment;
        this.userName = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SignupAvailabilityCoroutine it = new SignupAvailabilityCoroutine(this.viewModel, this.userName, (Continuation) completion);
        it.scope = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignupAvailabilityCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
