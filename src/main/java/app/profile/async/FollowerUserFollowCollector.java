/*
 * Passes follow states for one user at one list position to UserListFragment. f calls i, which
 * builds a copy with the same position, user and dto and the value in state, then runs l on it. l
 * casts state to UserFollowState and hands it to access$handleFollowResult with the stored
 * position and the user's id.
 */
package app.profile.async;

import app.dto.UserDetails;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.profile.UserListFragment;
import sx.p_2;
import app.result4.UserFollowState;

@f_2(c = "com.miriria.profile.fragment.FollowerFragment$userFollow$1$1", f = "FollowerFragment.kt", l = {}, m = "invokeSuspend")
public final class FollowerUserFollowCollector extends k_2 implements p_2 {
   public Object state;
   public final UserListFragment dto;
   // position and user are final and reused for every value, so one instance always reports the
   // same position and user.
   public final int position;
   public final UserDetails user;

   @Override
   public final Object f(Object first, Object second) {
      return ((FollowerUserFollowCollector) i(first, (d_2) second)).l(s_2.a);
   }

   // Hands each emitted follow state, with the position and user id, to the fragment.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      UserFollowState newState = (UserFollowState) state;
      // getUserId() is read on every call, not once at construction; for a collector built with
      // position 3, each value becomes access$handleFollowResult(dto, 3, state, user.getUserId()).
      UserListFragment.access$handleFollowResult(dto, position, newState, user.getUserId());
      return s_2.a;
   }

   // Takes position before user and dto, unlike the field order; i and FollowerUserFollowCoroutine
   // both call it in this order.
   public FollowerUserFollowCollector(int position, UserDetails user, UserListFragment dto, d_2 completion) {
      super(2, completion);
      this.dto = dto;
      this.position = position;
      this.user = user;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      UserListFragment fragment = dto;
      FollowerUserFollowCollector collector = new FollowerUserFollowCollector(position, user, fragment, completion);
      collector.state = value;
      return (d_2<s_2>) (d_2) collector;
   }
}
