/*
 * Starts the privacy-policy pipeline for WebViewFragment. f calls i, which builds a copy with the
 * given value in scope, then runs l on that copy. l reads the flow from access$privacyPolicyFlow,
 * pairs it through e with a PrivacyPolicyCollector for the same fragment, and hands that pair and
 * the scope to d, returning s_2.a once d returns.
 */
package app.profile.async;

import com.miriria.profile.fragment.WebViewFragment;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.WebViewFragment$privacyPolicy$1", f = "WebViewFragment.kt", l = {}, m = "invokeSuspend")
public final class PrivacyPolicyCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, so a value of another type throws ClassCastException.
   public Object scope;
   public final WebViewFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      return ((PrivacyPolicyCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the fragment's privacy-policy flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // The collector gets a null completion and this fragment, so privacy-policy results go back
      // to the same fragment.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(WebViewFragment.access$privacyPolicyFlow(fragment), new PrivacyPolicyCollector(fragment, null)), coroutineScope);
      return s_2.a;
   }

   public PrivacyPolicyCoroutine(WebViewFragment fragment, d_2<? super PrivacyPolicyCoroutine> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // The copy shares the fragment and takes the given completion; this instance is left
      // untouched.
      PrivacyPolicyCoroutine coroutine = new PrivacyPolicyCoroutine(fragment, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
