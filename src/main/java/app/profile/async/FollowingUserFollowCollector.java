/*
 * Receives each follow state from the flow that FollowingUserFollow launches and passes it to the
 * fragment with the row position and the user's id. onEach calls invoke once per element. create
 * makes a new instance with the same position, user and fragment and stores the element in L$0, so
 * states never share that field. invokeSuspend reads the element back and calls onUserFollowState
 * without suspending.
 */
package app.profile.async;

import app.dto.UserDetails;
import app.profile.FollowingFragment;
import app.result4.UserFollowState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Hands each follow state to the fragment together with the list position and user id. */
@DebugMetadata(c = "com.miriria.profile.fragment.FollowingFragment$userFollow$1$1", f = "FollowingFragment.kt", l = {}, m = "invokeSuspend")
public final class FollowingUserFollowCollector extends SuspendLambda implements Function2 {
   public final int $position;
   public final UserDetails $user;
   public Object L$0;
   public final FollowingFragment this$0;

   // Built once with a null completion as the onEach action; create supplies the real completion
   // for each element.
   public FollowingUserFollowCollector(int position, UserDetails user, FollowingFragment fragment, Continuation completion) {
      super(2, completion);
      this.$position = position;
      this.$user = user;
      this.this$0 = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      FollowingUserFollowCollector instance = new FollowingUserFollowCollector(this.$position, this.$user, this.this$0, completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object state, Object completion) {
      return ((FollowingUserFollowCollector)(Object)this.create((UserFollowState)state, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      UserFollowState state = (UserFollowState)this.L$0;
      // The id comes from the user captured when the request started, so every state of this
      // request is reported against that user.
      FollowingFragment.onUserFollowState(this.this$0, this.$position, state, this.$user.getUserId());
      return Unit.INSTANCE;
   }
}
