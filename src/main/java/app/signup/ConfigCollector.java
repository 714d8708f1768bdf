/*
 * Passes each ConfigResult from the fragment's session flow to SignInFragment.handleConfigState,
 * along with the SignInFragment it holds. SignInConfigCoroutine registers one instance with
 * onEach. Each emission goes through invoke, which builds a new instance via create carrying the
 * value and runs it.
 */
package app.signup;

import app.result.ConfigResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import signup.SignInFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignInFragment$getConfigData$1$1", f = "SignInFragment.kt", l = {}, m = "invokeSuspend")
public final class ConfigCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final SignInFragment viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        // No call in the body suspends, so the suspension marker goes unused and the body finishes
        // within the single invoke call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ConfigResult it = (ConfigResult) this.value;
        SignInFragment.handleConfigState(this.viewModel, it);
        return Unit.INSTANCE;
    }

    // Arity 2 matches Function2: the emitted value plus the continuation.
    public ConfigCollector(SignInFragment signInFragment, Continuation<? super ConfigCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signInFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ConfigCollector it = new ConfigCollector(this.viewModel, (Continuation) completion);
        it.value = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConfigCollector) (Object) create((ConfigResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
