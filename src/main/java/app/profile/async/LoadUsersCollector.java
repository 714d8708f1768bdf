/*
 * Passes followings states to FollowingListFragment. f calls i, which builds a copy for the same
 * owner with the value in state, then runs l on the copy. l casts state to UserFollowingsState and
 * calls access$renderState with it.
 */
package app.profile.async;

import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import profile.FollowingListFragment;
import sx.p_2;
import uistate.UserFollowingsState;

@f_2(c = "com.miriria.profile.fragment.FollowingFragment$getUserFollowings$1$1", f = "FollowingFragment.kt", l = {}, m = "invokeSuspend")
public final class LoadUsersCollector extends k_2 implements p_2 {
   // Only i sets this, on a new copy; a constructor-built instance keeps null.
   public Object state;
   public final FollowingListFragment owner;

   @Override
   public final Object f(Object first, Object second) {
      // l runs on the copy from i, never on this instance, so two calls never overwrite each
      // other's state.
      return ((LoadUsersCollector) i(first, (d_2) second)).l(s_2.a);
   }

   // Hands each emitted followings state to the fragment.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      // Any state that is not a UserFollowingsState throws ClassCastException here; null passes
      // through to access$renderState.
      UserFollowingsState newState = (UserFollowingsState) state;
      FollowingListFragment.access$renderState(owner, newState);
      return s_2.a;
   }

   public LoadUsersCollector(FollowingListFragment owner, d_2<? super LoadUsersCollector> completion) {
      super(2, (d_2) completion);
      this.owner = owner;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      LoadUsersCollector collector = new LoadUsersCollector(owner, (d_2) completion);
      collector.state = value;
      return (d_2<s_2>) (d_2) collector;
   }
}
