/*
 * Forwards every SignInResponseResult from the social-login flow to
 * SignInFragment.handleSignInState with the held SignInFragment. SignInFacebookCoroutine gives
 * onEach an instance built with a null continuation. That instance serves only as a template,
 * since invoke runs a copy produced by create.
 */
package app.signup;

import app.auth3.SignInResponseResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import signup.SignInFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignInFragment$logInUsingFacebook$1$1", f = "SignInFragment.kt", l = {}, m = "invokeSuspend")
public final class FacebookCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final SignInFragment viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        SignInResponseResult it = (SignInResponseResult) this.value;
        SignInFragment.handleSignInState(this.viewModel, it);
        return Unit.INSTANCE;
    }

    public FacebookCollector(SignInFragment signInFragment, Continuation<? super FacebookCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signInFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the fragment into a new instance bound to completion and stores the value there,
        // leaving this instance unchanged so it can be reused for the next emission.
        FacebookCollector it = new FacebookCollector(this.viewModel, (Continuation) completion);
        it.value = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FacebookCollector) (Object) create((SignInResponseResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
