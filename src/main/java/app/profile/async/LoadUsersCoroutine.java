/*
 * Starts the followings pipeline for FollowingListFragment. f calls i, which builds a copy holding
 * the given value in scope, then runs l on it. l gets the flow from access$requestUsers, pairs it
 * through e with a LoadUsersCollector for the same owner, and hands that pair and the scope to d.
 */
package app.profile.async;

import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import profile.FollowingListFragment;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.FollowingFragment$getUserFollowings$1", f = "FollowingFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadUsersCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, and any other type throws ClassCastException there.
   public Object scope;
   public final FollowingListFragment owner;

   @Override
   public final Object f(Object first, Object second) {
      return ((LoadUsersCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the followings flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // A null completion is passed to the collector, and sharing owner sends every followings
      // state back to this fragment.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(FollowingListFragment.access$requestUsers(owner), new LoadUsersCollector(owner, null)), coroutineScope);
      return s_2.a;
   }

   public LoadUsersCoroutine(FollowingListFragment owner, d_2<? super LoadUsersCoroutine> completion) {
      super(2, (d_2) completion);
      this.owner = owner;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // This instance is not changed; the copy shares owner and takes the completion it is given.
      LoadUsersCoroutine coroutine = new LoadUsersCoroutine(owner, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
