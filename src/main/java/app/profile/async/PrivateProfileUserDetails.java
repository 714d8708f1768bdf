/*
 * Loads the user details for the private profile screen and routes each resulting state to the
 * fragment. invoke takes the scope. create copies the fragment into a fresh instance with the
 * scope in L$0. invokeSuspend builds the flow, attaches a PrivateProfileUserDetailsCollector via
 * onEach and launches it in that scope. The call returns at once; states follow asynchronously on
 * the scope, and collection ends with it.
 */
package app.profile.async;

import com.miriria.profile.fragment.PrivateProfileFragment;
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

/** Loads the user details and collects their states in the given scope. */
@DebugMetadata(c = "com.miriria.profile.fragment.PrivateProfileFragment$getUserDetails$1", f = "PrivateProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class PrivateProfileUserDetails extends SuspendLambda implements Function2 {
   public Object L$0;
   public final PrivateProfileFragment this$0;

   // Only the fragment is captured, since userDetailsFlow takes no other input here.
   public PrivateProfileUserDetails(PrivateProfileFragment fragment, Continuation<? super PrivateProfileUserDetails> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      PrivateProfileUserDetails instance = new PrivateProfileUserDetails(this.this$0, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((PrivateProfileUserDetails)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      Flow flow = PrivateProfileFragment.userDetailsFlow(this.this$0);
      PrivateProfileUserDetailsCollector collector = new PrivateProfileUserDetailsCollector(this.this$0, (Continuation)null);
      FlowKt.launchIn(FlowKt.onEach(flow, (Function2)collector), (CoroutineScope)scope);
      // Cancelling the scope is what stops the collection, because the Job from launchIn is not
      // held here.
      return Unit.INSTANCE;
   }
}
