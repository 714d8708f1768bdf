/*
 * Launch body that observes username suggestions for baseName: SignupFragment.observeUsername
 * supplies a flow of DataState values. That flow is collected in a new coroutine of the received
 * scope, and SuggestionCollector passes each value to the fragment's validation rendering. The
 * body neither waits for nor returns any suggestion; it returns Unit once the collection has
 * started.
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

@DebugMetadata(c = "com.miriria.signup.fragment.SignupFragment$getSuggestedUserName$1", f = "SignupFragment.kt", l = {}, m = "invokeSuspend")
public final class SignupSuggestionCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final SignupFragment viewModel;
    // Starting text for the suggestion lookup, captured once and carried into every copy made by
    // create.
    public final String baseName;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // invoke casts its first argument to CoroutineScope before create stores it, so this cast
        // matches.
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        FlowKt.launchIn(FlowKt.onEach(SignupFragment.observeUsername(this.viewModel, this.baseName), new SuggestionCollector(this.viewModel, null)), $this$launch);
        return Unit.INSTANCE;
    }

    public SignupSuggestionCoroutine(SignupFragment signupFragment, String str, Continuation<? super SignupSuggestionCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signupFragment;
        this.baseName = str;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SignupSuggestionCoroutine it = new SignupSuggestionCoroutine(this.viewModel, this.baseName, (Continuation) completion);
        it.scope = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SignupSuggestionCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
