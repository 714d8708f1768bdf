/*
 * Starts the about-us pipeline for WebViewFragment. f calls i, which makes a copy holding the
 * given value in scope, and runs l on that copy. l takes the flow from access$aboutUsFlow, pairs
 * it through e with a new AboutUsCollector for the same fragment, and hands the pair with the
 * scope to d.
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

@f_2(c = "com.miriria.profile.fragment.WebViewFragment$aboutUs$1", f = "WebViewFragment.kt", l = {}, m = "invokeSuspend")
public final class AboutUsCoroutine extends k_2 implements p_2 {
   // Only i fills this; l casts it to g0_2, so a value of any other type fails there with
   // ClassCastException.
   public Object scope;
   public final WebViewFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      return ((AboutUsCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the fragment's about-us flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // The collector gets a null completion and this same fragment, so its values reach the
      // fragment that owns this pipeline.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(WebViewFragment.access$aboutUsFlow(fragment), new AboutUsCollector(fragment, null)), coroutineScope);
      return s_2.a;
   }

   public AboutUsCoroutine(WebViewFragment fragment, d_2<? super AboutUsCoroutine> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // This instance is left unchanged; the copy shares the fragment reference and takes the
      // completion as given.
      AboutUsCoroutine coroutine = new AboutUsCoroutine(fragment, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
