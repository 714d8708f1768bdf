/*
 * Starts a forgot-password request for one email address and routes its states to the fragment.
 * invoke receives the scope. create copies the fragment and email into a fresh instance with the
 * scope in L$0. invokeSuspend builds the flow, attaches a ForgotPasswordCollector through onEach
 * and launches collection in that scope. It finishes without suspending, so states arrive later on
 * that scope's coroutine and stop when the scope is cancelled.
 */
package app.profile.async;

import com.miriria.profile.fragment.ForgotPasswordFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Starts the forgot-password request and collects its states in the given scope. */
@DebugMetadata(c = "com.miriria.profile.fragment.ForgotPasswordFragment$forgotPassword$1", f = "ForgotPasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class ForgotPasswordRequest extends SuspendLambda implements Function2 {
   // Passed unchanged to forgotPasswordFlow; no check on its content is made here.
   public final String $email;
   public Object L$0;
   public final ForgotPasswordFragment this$0;

   public ForgotPasswordRequest(ForgotPasswordFragment fragment, String email, Continuation<? super ForgotPasswordRequest> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
      this.$email = email;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ForgotPasswordRequest instance = new ForgotPasswordRequest(this.this$0, this.$email, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ForgotPasswordRequest)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      Flow flow = ForgotPasswordFragment.forgotPasswordFlow(this.this$0, this.$email);
      // The null completion marks this collector as a template: onEach calls its invoke, which
      // creates a new instance for each state.
      ForgotPasswordCollector collector = new ForgotPasswordCollector(this.this$0, (Continuation)null);
      FlowKt.launchIn(FlowKt.onEach(flow, (Function2)collector), (CoroutineScope)scope);
      return Unit.INSTANCE;
   }
}
