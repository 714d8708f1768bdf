/*
 * Starts the terms-and-conditions pipeline for WebViewFragment. f calls i, which builds a copy
 * holding the given value in scope, then runs l on it. l takes the flow from
 * access$termConditionFlow, pairs it through e with a TermConditionCollector for the same
 * fragment, and passes that pair and the scope to d, returning s_2.a once d returns.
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

@f_2(c = "com.miriria.profile.fragment.WebViewFragment$termCondition$1", f = "WebViewFragment.kt", l = {}, m = "invokeSuspend")
public final class TermConditionCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, and a value of another type throws ClassCastException.
   public Object scope;
   public final WebViewFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      return ((TermConditionCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the fragment's terms-and-conditions flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // A null completion is passed, and sharing the fragment sends each terms-and-conditions
      // state back to this same fragment.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(WebViewFragment.access$termConditionFlow(fragment), new TermConditionCollector(fragment, null)), coroutineScope);
      return s_2.a;
   }

   public TermConditionCoroutine(WebViewFragment fragment, d_2<? super TermConditionCoroutine> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // This instance stays unchanged; the copy shares the fragment reference and takes the given
      // completion.
      TermConditionCoroutine coroutine = new TermConditionCoroutine(fragment, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
