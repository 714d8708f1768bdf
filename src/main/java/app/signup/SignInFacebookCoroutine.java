/*
 * Launch body for a social sign-in: it asks SignInFragment.socialLoginFlow for a flow built from
 * the stored SocialLogInReq. It collects that flow in a new child coroutine of the received scope,
 * with FacebookCollector handling each emitted SignInResponseResult. Because launchIn does not
 * wait, this body completes immediately while results keep arriving.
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

import signup.SignInFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignInFragment$logInUsingFacebook$1", f = "SignInFragment.kt", l = {}, m = "invokeSuspend")
public final class SignInFacebookCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final SignInFragment viewModel;
    // Request captured at construction and copied into every instance create makes, so each run
    // uses the same request.
    public final SocialLogInReq loginRequest;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        // onEach wraps the flow and launchIn starts collecting it; without launchIn nothing would
        // collect the flow and FacebookCollector would never run.
        FlowKt.launchIn(FlowKt.onEach(SignInFragment.socialLoginFlow(this.viewModel, this.loginRequest), new FacebookCollector(this.viewModel, null)), $this$launch);
        return Unit.INSTANCE;
    }

    public SignInFacebookCoroutine(SignInFragment signInFragment, SocialLogInReq socialLogInReq, Continuation<? super SignInFacebookCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signInFragment;
        this.loginRequest = socialLogInReq;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SignInFacebookCoroutine it = new SignInFacebookCoroutine(this.viewModel, this.loginRequest, (Continuation) completion);
        it.scope = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignInFacebookCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
