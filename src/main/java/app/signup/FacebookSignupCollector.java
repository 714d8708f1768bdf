/*
 * Hands each SignInResponseResult emitted by SignupFragment.googleSignUpFlow to
 * SignupFragment.renderGoogleSignIn, together with the SignupFragment it holds.
 * SignupFacebookCoroutine attaches it to that flow through onEach, and invoke creates and runs a
 * fresh copy per value.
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

import signup.SignupFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignupFragment$logInUsingFacebook$1$1", f = "SignupFragment.kt", l = {}, m = "invokeSuspend")
public final class FacebookSignupCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final SignupFragment viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        SignInResponseResult it = (SignInResponseResult) this.value;
        // Runs on the coroutine that collects the flow, the one launchIn started in
        // SignupFacebookCoroutine's scope, so rendering happens in that scope's context.
        SignupFragment.renderGoogleSignIn(this.viewModel, it);
        return Unit.INSTANCE;
    }

    public FacebookSignupCollector(SignupFragment signupFragment, Continuation<? super FacebookSignupCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        FacebookSignupCollector it = new FacebookSignupCollector(this.viewModel, (Continuation) completion);
        it.value = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unit is passed as a successful resume result, so throwOnFailure lets the body proceed to
        // read the value that create stored.
        return ((FacebookSignupCollector) (Object) create((SignInResponseResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
