/*
 * Starts the follow pipeline for ProfileViewFragment. f calls i, which makes a copy holding the
 * given value in scope, then runs l on that copy. l takes the flow from access$userFollowFlow,
 * pairs it through e with a UserFollowCollector for the same fragment, and hands that pair with
 * the scope to d.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$userFollow$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class UserFollowCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, and any other type fails there with
   // ClassCastException.
   public Object scope;
   public final ProfileViewFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      return ((UserFollowCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the fragment's follow flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // The collector is built with a null completion and this same fragment, so follow states
      // return to the fragment that started the pipeline.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(ProfileViewFragment.access$userFollowFlow(fragment), new UserFollowCollector(fragment, null)), coroutineScope);
      return s_2.a;
   }

   public UserFollowCoroutine(ProfileViewFragment fragment, d_2<? super UserFollowCoroutine> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // The copy shares the fragment and takes the given completion; this instance is left as it
      // was.
      UserFollowCoroutine coroutine = new UserFollowCoroutine(fragment, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
