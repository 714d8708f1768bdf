/*
 * Requests the availability result for one user name and routes each result to the fragment.
 * invoke receives the scope. create copies the fragment and name into a fresh instance with the
 * scope in L$0. invokeSuspend builds userAvailabilityFlow for that name, attaches a
 * UserAvailabilityCollector through onEach and launches collection in the scope. It returns at
 * once; results arrive asynchronously and stop when the scope is cancelled.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileEditFragment;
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

/** Checks whether a user name is available and collects the results in the given scope. */
@DebugMetadata(c = "com.miriria.profile.fragment.ProfileEditFragment$checkUserAvailability$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class UserAvailabilityCheck extends SuspendLambda implements Function2 {
   // Passed to userAvailabilityFlow unchanged; no trimming or validation happens here.
   public final String $username;
   public Object L$0;
   public final ProfileEditFragment this$0;

   public UserAvailabilityCheck(ProfileEditFragment fragment, String username, Continuation<? super UserAvailabilityCheck> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
      this.$username = username;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      UserAvailabilityCheck instance = new UserAvailabilityCheck(this.this$0, this.$username, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((UserAvailabilityCheck)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      Flow flow = ProfileEditFragment.userAvailabilityFlow(this.this$0, this.$username);
      UserAvailabilityCollector collector = new UserAvailabilityCollector(this.this$0, (Continuation)null);
      // Each launch is independent: nothing here cancels a collection started by an earlier call
      // for another name, so results from both can reach the fragment.
      FlowKt.launchIn(FlowKt.onEach(flow, (Function2)collector), (CoroutineScope)scope);
      return Unit.INSTANCE;
   }
}
