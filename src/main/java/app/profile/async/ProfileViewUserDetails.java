/*
 * Starts collecting the user-details flow of a ProfileViewFragment. l wraps
 * ProfileViewFragment.userDetailsFlow with onEach and a ProfileViewUserDetailsCollector, then
 * launches the chain in the scope held in I$0. f creates a copy via i with the scope stored and
 * runs l on it.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$getUserDetails$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewUserDetails extends k_2 implements p_2 {

    // Scope argument given to f. l casts it back and passes it to launchIn, so the collection runs
    // as a job of that scope and ends when the scope is cancelled.
    public Object I$0;
    public final ProfileViewFragment fragment;

    public ProfileViewUserDetails(ProfileViewFragment profileViewFragment, d_2<? super ProfileViewUserDetails> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewUserDetails profileViewUserDetails = new ProfileViewUserDetails(this.fragment, (d_2) continuation);
        profileViewUserDetails.I$0 = obj;
        return (d_2<s_2>) (d_2) profileViewUserDetails;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewUserDetails) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        FlowKt.launchIn(FlowKt.onEach(ProfileViewFragment.userDetailsFlow(this.fragment), new ProfileViewUserDetailsCollector(this.fragment, null)), (g0_2) this.I$0);
        return s_2.a;
    }
}
