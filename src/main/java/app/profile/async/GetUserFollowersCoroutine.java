/*
 * Starts the followers pipeline for UserListFragment. f calls i, which builds a copy holding the
 * given value in scope, then runs l on it. l gets the flow from access$fetchUsers, pairs it
 * through e with a GetUserFollowersCollector for the same owner, and passes that pair and the
 * scope to d, returning s_2.a once d returns.
 */
package app.profile.async;

import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.profile.UserListFragment;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.FollowerFragment$getUserFollowers$1", f = "FollowerFragment.kt", l = {}, m = "invokeSuspend")
public final class GetUserFollowersCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, so another type fails with ClassCastException.
   public Object scope;
   public final UserListFragment owner;

   @Override
   public final Object f(Object first, Object second) {
      return ((GetUserFollowersCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the followers flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // The collector is built with a null completion and this same owner, so followers states
      // return to the fragment that started the pipeline.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(UserListFragment.access$fetchUsers(owner), new GetUserFollowersCollector(owner, null)), coroutineScope);
      return s_2.a;
   }

   public GetUserFollowersCoroutine(UserListFragment owner, d_2<? super GetUserFollowersCoroutine> completion) {
      super(2, (d_2) completion);
      this.owner = owner;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // The copy shares owner and takes the given completion; this instance is left as it was.
      GetUserFollowersCoroutine coroutine = new GetUserFollowersCoroutine(owner, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
