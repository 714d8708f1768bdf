/*
 * Reacts to each DataResult from the username-availability flow by passing it, with the held
 * SignupFragment, to SignupFragment.renderUserNameState. SignupAvailabilityCoroutine hands an
 * unbound instance to onEach. For every value, invoke calls create to make a fresh copy that holds
 * the value, then runs the copy's body at once, so values never share state.
 */
package app.signup;

import app.result4.DataResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import signup.SignupFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignupFragment$checkUserAvailability$1$1", f = "SignupFragment.kt", l = {}, m = "invokeSuspend")
public final class AvailabilityCollector extends SuspendLambda implements Function2 {
    // Emitted value for one run; create fills it in and invokeSuspend casts it back to DataResult.
    public Object value;
    public final SignupFragment viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the coroutine was resumed with a failure; invoke resumes with Unit, so a
        // normal call passes through.
        ResultKt.throwOnFailure(result);
        DataResult it = (DataResult) this.value;
        SignupFragment.renderUserNameState(this.viewModel, it);
        return Unit.INSTANCE;
    }

    public AvailabilityCollector(SignupFragment signupFragment, Continuation<? super AvailabilityCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = signupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AvailabilityCollector it = new AvailabilityCollector(this.viewModel, (Continuation) completion);
        it.value = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AvailabilityCollector) (Object) create((DataResult) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
