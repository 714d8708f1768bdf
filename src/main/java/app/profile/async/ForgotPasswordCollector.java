/*
 * Receives each forgot-password state from the flow that ForgotPasswordRequest launches and passes
 * it to the fragment. For every element, onEach calls invoke, which uses create to copy the
 * fragment reference into a new instance holding that element in L$0. invokeSuspend then casts the
 * element back and hands it on without suspending.
 */
package app.profile.async;

import app.uistate.ForgotPasswordState;
import com.miriria.profile.fragment.ForgotPasswordFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each forgot-password state to the fragment. */
@DebugMetadata(c = "com.miriria.profile.fragment.ForgotPasswordFragment$forgotPassword$1$1", f = "ForgotPasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class ForgotPasswordCollector extends SuspendLambda implements Function2 {
   public Object L$0;
   public final ForgotPasswordFragment this$0;

   public ForgotPasswordCollector(ForgotPasswordFragment fragment, Continuation<? super ForgotPasswordCollector> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // A fresh instance per element keeps L$0 tied to that one state, and the template built with
      // a null completion is never changed.
      ForgotPasswordCollector instance = new ForgotPasswordCollector(this.this$0, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((ForgotPasswordCollector)(Object)this.create((ForgotPasswordState)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Propagates a failed resume as an exception before the state is read.
      ResultKt.throwOnFailure(result);
      ForgotPasswordState state = (ForgotPasswordState)this.L$0;
      ForgotPasswordFragment.onForgotPasswordState(this.this$0, state);
      return Unit.INSTANCE;
   }
}
