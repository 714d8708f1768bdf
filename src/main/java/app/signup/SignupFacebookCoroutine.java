/*
 * Launch body for social sign-up from SignupFragment: the stored SocialLogInReq goes to
 * SignupFragment.googleSignUpFlow. The resulting flow is collected in a new coroutine within the
 * received scope, with FacebookSignupCollector rendering each SignInResponseResult. The body
 * itself returns Unit as soon as collection is launched.
 */
package app.signup;

import app.model.login.SocialLogInReq;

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

@DebugMetadata(c = "com.miriria.signup.fragment.SignupFragment$logInUsingFacebook$1", f = "SignupFragment.kt", l = {}, m = "invokeSuspend")
public final class SignupFacebookCoroutine extends SuspendLambda implements Function2 {
    // CoroutineScope received as the first invoke argument; only instances built by create have it
    // set.
    public Object scope;
    public final SignupFragment viewModel;
    public final SocialLogInReq loginRequest;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        // The collector's own continuation is null because onEach only invokes it, and each invoke
        // builds a bound copy per value.
        FlowKt.launchIn(FlowKt.onEach(SignupFragment.googleSignUpFlow(this.viewModel, this.loginRequest), new FacebookSignupCollector(this.viewModel, null)), $this$launch);
        return Unit.INSTANCE;
    }

    // Arity 2 marks this lambda as taking the scope plus a continuation; the request is kept
    // alongside the fragment so create can copy it.
    public SignupFacebookCoroutine(SignupFragment signupFragment, SocialLogInReq socialLogInReq, Continuation<? super SignupFacebookCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signupFragment;
        this.loginRequest = socialLogInReq;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SignupFacebookCoroutine it = new SignupFacebookCoroutine(this.viewModel, this.loginRequest, (Continuation) completion);
        it.scope = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignupFacebookCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
