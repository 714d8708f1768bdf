/*
 * Passes delete-account states to DeleteAccountsFragment. f calls i, which builds a copy for the
 * same fragment with the value in state, then runs l on that copy. l casts state to
 * DeleteResponseState and calls access$handleDelete with it, then returns s_2.a.
 */
package app.profile.async;

import com.miriria.profile.fragment.DeleteAccountsFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;
import uistate.DeleteResponseState;

@f_2(c = "com.miriria.profile.fragment.DeleteAccountsFragment$deleteAccount$1$1", f = "DeleteAccountsFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteAccountCollector extends k_2 implements p_2 {
   // Only i sets this, on the fresh copy; an instance made directly by the constructor keeps null.
   public Object state;
   public final DeleteAccountsFragment fragment;

   @Override
   public final Object f(Object first, Object second) {
      // l runs on the copy returned by i, so each call carries its own state and this instance is
      // never changed.
      return ((DeleteAccountCollector) i(first, (d_2) second)).l(s_2.a);
   }

   // Hands each emitted delete-account state to the fragment.
   @Override
   public final Object l(Object result) {
      b_2.c();
      n_2.b(result);
      // A state of any type other than DeleteResponseState makes this cast throw
      // ClassCastException; null passes through to the handler.
      DeleteResponseState newState = (DeleteResponseState) state;
      DeleteAccountsFragment.access$handleDelete(fragment, newState);
      return s_2.a;
   }

   public DeleteAccountCollector(DeleteAccountsFragment fragment, d_2<? super DeleteAccountCollector> completion) {
      super(2, (d_2) completion);
      this.fragment = fragment;
   }

   @Override
   public final d_2<s_2> i(Object value, d_2<?> completion) {
      DeleteAccountCollector collector = new DeleteAccountCollector(fragment, (d_2) completion);
      collector.state = value;
      return (d_2<s_2>) (d_2) collector;
   }
}
