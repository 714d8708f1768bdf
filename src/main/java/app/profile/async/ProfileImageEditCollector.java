/*
 * Receives each state from the flow that ProfileImageEdit launches and hands it to
 * onEditProfileImageState. onEach calls invoke for each element. create makes a new instance
 * sharing the fragment, with the element in L$0. invokeSuspend casts it to UserProfileState and
 * forwards it without suspending.
 */
package app.profile.async;

import uistate.UserProfileState;
import com.miriria.profile.fragment.ProfileEditFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each profile image edit state to the fragment. */
@DebugMetadata(c = "com.miriria.profile.fragment.ProfileEditFragment$editProfileImage$1$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileImageEditCollector extends SuspendLambda implements Function2 {
   public Object L$0;
   public final ProfileEditFragment this$0;

   // Created once with a null completion as the onEach action; each element gets its own copy
   // through create.
   public ProfileImageEditCollector(ProfileEditFragment fragment, Continuation<? super ProfileImageEditCollector> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ProfileImageEditCollector instance = new ProfileImageEditCollector(this.this$0, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      // The element must be a UserProfileState, or the cast throws ClassCastException.
      return ((ProfileImageEditCollector)(Object)this.create((UserProfileState)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      UserProfileState state = (UserProfileState)this.L$0;
      ProfileEditFragment.onEditProfileImageState(this.this$0, state);
      return Unit.INSTANCE;
   }
}
