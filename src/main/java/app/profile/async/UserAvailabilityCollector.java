/*
 * Receives each DataResult from the flow that UserAvailabilityCheck launches and hands it to
 * onUserAvailabilityResult. onEach calls invoke for each element. create gives that element a new
 * instance sharing the fragment, with the element in L$0. invokeSuspend casts it back and forwards
 * it without suspending.
 */
package app.profile.async;

import app.result4.DataResult;
import com.miriria.profile.fragment.ProfileEditFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each availability result to the fragment. */
@DebugMetadata(c = "com.miriria.profile.fragment.ProfileEditFragment$checkUserAvailability$1$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class UserAvailabilityCollector extends SuspendLambda implements Function2 {
   public Object L$0;
   public final ProfileEditFragment this$0;

   // The instance built with a null completion only serves as the onEach action; the copies for
   // each element come from create.
   public UserAvailabilityCollector(ProfileEditFragment fragment, Continuation<? super UserAvailabilityCollector> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      UserAvailabilityCollector instance = new UserAvailabilityCollector(this.this$0, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((UserAvailabilityCollector)(Object)this.create((DataResult)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume is rethrown here, so the fragment is not called for it.
      ResultKt.throwOnFailure(result);
      DataResult state = (DataResult)this.L$0;
      ProfileEditFragment.onUserAvailabilityResult(this.this$0, state);
      return Unit.INSTANCE;
   }
}
