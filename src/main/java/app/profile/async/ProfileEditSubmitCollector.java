/*
 * Receives each state from the flow that ProfileEditSubmit launches and passes it to
 * onEditProfileState. onEach calls invoke for every element. create gives each element a new
 * instance that shares the fragment and keeps the element in L$0. invokeSuspend casts the element
 * to OtherUserProfileState and forwards it without suspending.
 */
package app.profile.async;

import uistate.OtherUserProfileState;
import com.miriria.profile.fragment.ProfileEditFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each profile edit state to the fragment. */
@DebugMetadata(c = "com.miriria.profile.fragment.ProfileEditFragment$editProfile$1$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileEditSubmitCollector extends SuspendLambda implements Function2 {
   public Object L$0;
   public final ProfileEditFragment this$0;

   // Built once with a null completion as the onEach action; create supplies the real completion
   // for each element.
   public ProfileEditSubmitCollector(ProfileEditFragment fragment, Continuation<? super ProfileEditSubmitCollector> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ProfileEditSubmitCollector instance = new ProfileEditSubmitCollector(this.this$0, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      // The cast fails with ClassCastException if the flow emits anything other than an
      // OtherUserProfileState.
      return ((ProfileEditSubmitCollector)(Object)this.create((OtherUserProfileState)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Throws on a failed resume before L$0 is read.
      ResultKt.throwOnFailure(result);
      OtherUserProfileState state = (OtherUserProfileState)this.L$0;
      ProfileEditFragment.onEditProfileState(this.this$0, state);
      return Unit.INSTANCE;
   }
}
