/*
 * Passes followers states to UserListFragment. f calls i, which builds a copy for the same owner
 * with the value in state, then runs l on that copy. l casts state to UserFollowersState and calls
 * access$handleState with it.
 */
package app.profile.async;

import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.profile.UserListFragment;
import sx.p_2;
import uistate.UserFollowersState;

@f_2(c = "com.miriria.profile.fragment.FollowerFragment$getUserFollowers$1$1", f = "FollowerFragment.kt", l = {}, m = "invokeSuspend")
public final class GetUserFollowersCollector extends k_2 implements p_2 {
   // Only i sets this, on a fresh copy; an instance built by the constructor alone keeps null.
   public Object state;
   public final UserListFragment owner;

   @Override
   public final Object f(Object first, Object second) {
      // l always runs on the copy from i, so each value lives in its own instance and this one is
      // never changed.
      return ((GetUserFollowersCollector) i(first, (d_2) second)).l(s_2.a);
   }

   // Hands each emitted followers state to the fragment.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      // A state of any type other than UserFollowersState throws ClassCastException here; null
      // reaches the handler as is.
      UserFollowersState newState = (UserFollowersState) state;
      UserListFragment.access$handleState(owner, newState);
      return s_2.a;
   }

   public GetUserFollowersCollector(UserListFragment owner, d_2<? super GetUserFollowersCollector> completion) {
      super(2, (d_2) completion);
      this.owner = owner;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      GetUserFollowersCollector collector = new GetUserFollowersCollector(owner, (d_2) completion);
      collector.state = value;
      return (d_2<s_2>) (d_2) collector;
   }
}
