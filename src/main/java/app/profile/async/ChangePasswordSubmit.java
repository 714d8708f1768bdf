/*
 * Starts the password change and watches its outcome. l passes the captured ChangePasswordReqDto
 * to ChangePasswordFragment.changePasswordFlow, chains a ChangePasswordSubmitCollector with
 * onEach, and launches the chain in the scope stored in I$0. f builds a copy through i with the
 * same fragment and request plus the given scope, then runs l on it.
 */
package app.profile.async;

import com.miriria.profile.fragment.ChangePasswordFragment;
import app.dto.ChangePasswordReqDto;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ChangePasswordFragment$changePassword$1", f = "ChangePasswordFragment.kt", l = {}, m = "invokeSuspend")
public final class ChangePasswordSubmit extends k_2 implements p_2 {

    public Object I$0;
    public final ChangePasswordFragment fragment;
    // Request payload, reused unchanged by each copy from i. The collector does not receive it, so
    // only the flow sees the request.
    public final ChangePasswordReqDto request;

    public ChangePasswordSubmit(ChangePasswordFragment changePasswordFragment, ChangePasswordReqDto changePasswordReqDto, d_2<? super ChangePasswordSubmit> continuation) {
        super(2, (d_2) continuation);
        this.fragment = changePasswordFragment;
        this.request = changePasswordReqDto;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ChangePasswordSubmit changePasswordSubmit = new ChangePasswordSubmit(this.fragment, this.request, (d_2) continuation);
        changePasswordSubmit.I$0 = obj;
        return (d_2<s_2>) (d_2) changePasswordSubmit;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ChangePasswordSubmit) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        FlowKt.launchIn(FlowKt.onEach(ChangePasswordFragment.changePasswordFlow(this.fragment, this.request), new ChangePasswordSubmitCollector(this.fragment, null)), (g0_2) this.I$0);
        return s_2.a;
    }
}
