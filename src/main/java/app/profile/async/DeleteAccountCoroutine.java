/*
 * Starts the delete-account pipeline for DeleteAccountsFragment. f calls i, which builds a copy
 * with the given value in scope, then runs l on it. l reads the flow from access$deleteFlow, pairs
 * it through e with a DeleteAccountCollector for the same fragment, and passes that pair and the
 * scope to d, returning s_2.a once d returns.
 */
package app.profile.async;

import com.miriria.profile.fragment.DeleteAccountsFragment;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.DeleteAccountsFragment$deleteAccount$1", f = "DeleteAccountsFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountCoroutine extends k_2 implements p_2 {
   // Only i fills this; l needs it to be a g0_2, or the cast there throws ClassCastException.
   public Object scope;
   public final DeleteAccountsFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      return ((DeleteAccountCoroutine) i(first, (d_2) second)).l(s_2.a);
   }

   // Launches collection of the fragment's delete-account flow in the given scope.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      g0_2 coroutineScope = (g0_2) scope;
      // The collector is created with a null completion and this same fragment, so emitted states
      // go back to the fragment that owns this pipeline.
      kotlinx.coroutines.flow.d_2.d(kotlinx.coroutines.flow.d_2.e(DeleteAccountsFragment.access$deleteFlow(fragment), new DeleteAccountCollector(fragment, null)),
              coroutineScope);
      return s_2.a;
   }

   public DeleteAccountCoroutine(DeleteAccountsFragment fragment, d_2<? super DeleteAccountCoroutine> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      // This instance stays as it was; the copy shares the fragment and takes the given
      // completion.
      DeleteAccountCoroutine coroutine = new DeleteAccountCoroutine(fragment, (d_2) completion);
      coroutine.scope = value;
      return (d_2<s_2>) (d_2) coroutine;
   }
}
