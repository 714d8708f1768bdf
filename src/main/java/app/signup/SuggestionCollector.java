/*
 * Handles each DataState emitted by SignupFragment.observeUsername by calling
 * SignupFragment.renderUserNameValidation with the held SignupFragment. SignupSuggestionCoroutine
 * registers an instance with onEach. Each emission runs through invoke, which creates a copy
 * holding the value and executes it synchronously.
 */
package app.signup;

import app.result4.DataState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import signup.SignupFragment;

@DebugMetadata(c = "com.miriria.signup.fragment.SignupFragment$getSuggestedUserName$1$1", f = "SignupFragment.kt", l = {}, m = "invokeSuspend")
public final class SuggestionCollector extends SuspendLambda implements Function2 {
    // invoke casts the emitted value to DataState before create stores it, so any other type fails
    // there with ClassCastException.
    public Object value;
    public final SignupFragment viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        DataState it = (DataState) this.value;
        SignupFragment.renderUserNameValidation(this.viewModel, it);
        return Unit.INSTANCE;
    }

    public SuggestionCollector(SignupFragment signupFragment, Continuation<? super SuggestionCollector> continuation) {
        super(2, (Continuation) continuation);
        // The template and all the copies made from it share the same fragment reference.
        this.viewModel = signupFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SuggestionCollector it = new SuggestionCollector(this.viewModel, (Continuation) completion);
        it.value = value;
        return (Continuation) it;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuggestionCollector) (Object) create((DataState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
