/*
 * Passes each CommonResult of the block flow, together with the flag the block was started with,
 * to ProfileViewFragment.handleBlockResult. f turns an emitted result into a fresh copy via i,
 * which stores it in L$0 and keeps the fragment and flag. l then runs on that copy to read the
 * result and call the handler.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.result4.CommonResult;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$blockCurrentUser$1$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewBlockUserCollector extends k_2 implements p_2 {

    // Result for this copy. Only i writes it, so it is null on the instance given to onEach.
    public Object L$0;
    public final ProfileViewFragment fragment;
    public final boolean flag;

    public ProfileViewBlockUserCollector(ProfileViewFragment profileViewFragment, boolean z, d_2<? super ProfileViewBlockUserCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
        this.flag = z;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewBlockUserCollector profileViewBlockUserCollector = new ProfileViewBlockUserCollector(this.fragment, this.flag, (d_2) continuation);
        profileViewBlockUserCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) profileViewBlockUserCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewBlockUserCollector) (Object) i((CommonResult) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        CommonResult commonResult = (CommonResult) this.L$0;
        ProfileViewFragment.handleBlockResult(this.fragment, commonResult, this.flag);
        return s_2.a;
    }
}
