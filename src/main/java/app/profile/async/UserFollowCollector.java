/*
 * Passes follow states to ProfileViewFragment. f calls i, which builds a copy for the same
 * fragment with the value in state, then runs l on that copy. l casts state to UserFollowState and
 * calls access$handleUserFollow with it, carrying no position or user id, unlike
 * FollowerUserFollowCollector.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;
import app.result4.UserFollowState;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$userFollow$1$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class UserFollowCollector extends k_2 implements p_2 {
   // Only i sets this, on the new copy; an instance built by the constructor alone keeps null.
   public Object state;
   public final ProfileViewFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      // l runs on the copy from i, so each value has its own instance and this one never changes.
      return ((UserFollowCollector) i(first, (d_2) second)).l(s_2.a);
   }

   // Hands each emitted follow state to the fragment.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      // A state of any type other than UserFollowState throws ClassCastException here; null passes
      // through to the handler.
      UserFollowState newState = (UserFollowState) state;
      ProfileViewFragment.access$handleUserFollow(fragment, newState);
      return s_2.a;
   }

   public UserFollowCollector(ProfileViewFragment fragment, d_2<? super UserFollowCollector> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      UserFollowCollector collector = new UserFollowCollector(fragment, (d_2) completion);
      collector.state = value;
      return (d_2<s_2>) (d_2) collector;
   }
}
