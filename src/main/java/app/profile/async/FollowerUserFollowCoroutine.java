/*
 * Starts follow-status collection for one user in a UserListFragment. f calls i, which builds a
 * copy with the same position, user and dto plus the given value in scope, then runs l on it. l
 * gets the flow from access$fetchUserStatus for the stored user, pairs it through e with a
 * FollowerUserFollowCollector carrying the same position, user and dto, and hands that pair and
 * the scope to d.
 */
package app.profile.async;

import app.dto.UserDetails;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.profile.UserListFragment;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.FollowerFragment$userFollow$1", f = "FollowerFragment.kt", l = {}, m = "invokeSuspend")
public final class FollowerUserFollowCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, and any other type throws ClassCastException there.
   public Object scope;
   public final UserListFragment dto;
   public final UserDetails user;
   public final int position;

   @Override
   public final Object f(Object first, Object second) {
      return ((FollowerUserFollowCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the follow-status flow for the given user in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // The flow is fetched for this instance's user, and the collector below gets that same user,
      // so each status is reported against the user it was fetched for.
      kotlinx.coroutines.flow.Flow statusFlow = UserListFragment.access$fetchUserStatus(this.dto, user);
      UserListFragment fragment = this.dto;
      int position = this.position;
      UserDetails user = this.user;
      // A null completion is passed; the position, user and dto locals are copies of this
      // instance's fields, so the collector reports the same position as this coroutine.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(statusFlow, new FollowerUserFollowCollector(position, user, fragment, null)), coroutineScope);
      return s_2.a;
   }

   public FollowerUserFollowCoroutine(int position, UserDetails user, UserListFragment dto, d_2 completion) {
      super(2, completion);
      this.dto = dto;
      this.user = user;
      this.position = position;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      UserListFragment fragment = this.dto;
      UserDetails user = this.user;
      // Passes position, user and dto in the constructor's order; this instance itself stays
      // unchanged.
      FollowerUserFollowCoroutine coroutine = new FollowerUserFollowCoroutine(position, user, fragment, completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
