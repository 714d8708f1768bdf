/*
 * Receives each user-details state from the flow that PrivateProfileUserDetails launches and hands
 * it to the fragment. onEach calls invoke for each element. create builds a new instance sharing
 * the fragment and stores that element in L$0. invokeSuspend casts it to PrivateProfileState and
 * calls onUserDetailsState without suspending.
 */
package app.profile.async;

import app.uistate.PrivateProfileState;
import com.miriria.profile.fragment.PrivateProfileFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each user-details state to the fragment. */
@DebugMetadata(c = "com.miriria.profile.fragment.PrivateProfileFragment$getUserDetails$1$1", f = "PrivateProfileFragment.kt", l = {}, m = "invokeSuspend")
public final class PrivateProfileUserDetailsCollector extends SuspendLambda implements Function2 {
   public Object L$0;
   public final PrivateProfileFragment this$0;

   public PrivateProfileUserDetailsCollector(PrivateProfileFragment fragment, Continuation<? super PrivateProfileUserDetailsCollector> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each element gets its own instance, so L$0 holds exactly one state and the template
      // created with a null completion is never changed.
      PrivateProfileUserDetailsCollector instance = new PrivateProfileUserDetailsCollector(this.this$0, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((PrivateProfileUserDetailsCollector)(Object)this.create((PrivateProfileState)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // A failed resume throws here before the state is touched.
      ResultKt.throwOnFailure(result);
      PrivateProfileState state = (PrivateProfileState)this.L$0;
      PrivateProfileFragment.onUserDetailsState(this.this$0, state);
      return Unit.INSTANCE;
   }
}
