/*
 * Passes terms-and-conditions states to WebViewFragment. f calls i, which builds a copy for the
 * same fragment with the value in state, then runs l on it. l casts state to AboutUsState and
 * calls access$handleTermCondition with it.
 */
package app.profile.async;

import com.miriria.profile.fragment.WebViewFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;
import app.result4.AboutUsState;

@f_2(c = "com.miriria.profile.fragment.WebViewFragment$termCondition$1$1", f = "WebViewFragment.kt", l = {}, m = "invokeSuspend")
public final class TermConditionCollector extends k_2 implements p_2 {
   // Only i sets this, on a fresh copy; a constructor-built instance keeps null.
   public Object state;
   public final WebViewFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      // l runs on the copy from i rather than on this instance, so two calls never overwrite each
      // other's state.
      return ((TermConditionCollector) i(first, (d_2) second)).l(s_2.a);
   }

   // Hands each emitted terms-and-conditions state to the fragment.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      // The type here is AboutUsState, not either of the result types the other WebViewFragment
      // collectors use; any other type throws ClassCastException.
      AboutUsState newState = (AboutUsState) state;
      WebViewFragment.access$handleTermCondition(fragment, newState);
      return s_2.a;
   }

   public TermConditionCollector(WebViewFragment fragment, d_2<? super TermConditionCollector> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      TermConditionCollector collector = new TermConditionCollector(fragment, (d_2) completion);
      collector.state = value;
      return (d_2<s_2>) (d_2) collector;
   }
}
