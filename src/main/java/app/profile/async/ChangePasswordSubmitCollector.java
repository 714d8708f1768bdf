/*
 * Passes every CommonResponseState from the password-change flow to
 * ChangePasswordFragment.handleChangePasswordState. f creates a fresh copy with i that keeps the
 * fragment and stores the emitted state in L$0, then calls l on that copy, which reads the state
 * and hands it over. The instance given to onEach only serves as the source for these copies and
 * holds no state.
 */
package app.profile.async;

import com.miriria.profile.fragment.ChangePasswordFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;
import uistate.CommonResponseState;

@f_2(c = "com.miriria.profile.fragment.ChangePasswordFragment$changePassword$1$1", f = "ChangePasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangePasswordSubmitCollector extends k_2 implements p_2 {

    // State for this copy. i sets it before l runs; it stays null on the instance given to onEach.
    public Object L$0;
    public final ChangePasswordFragment fragment;

    public ChangePasswordSubmitCollector(ChangePasswordFragment changePasswordFragment, d_2<? super ChangePasswordSubmitCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = changePasswordFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ChangePasswordSubmitCollector changePasswordSubmitCollector = new ChangePasswordSubmitCollector(this.fragment, (d_2) continuation);
        changePasswordSubmitCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) changePasswordSubmitCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ChangePasswordSubmitCollector) (Object) i((CommonResponseState) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        CommonResponseState commonResponseState = (CommonResponseState) this.L$0;
        ChangePasswordFragment.handleChangePasswordState(this.fragment, commonResponseState);
        return s_2.a;
    }
}
