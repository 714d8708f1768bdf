/*
 * Sends each UserProfileState from the user-details flow to
 * ProfileViewFragment.handleUserDetailsState. f turns one emitted state into a fresh copy with i,
 * which keeps the fragment and stores the state in L$0. l then runs on that copy to read the state
 * back and call the handler. The instance given to onEach carries a null continuation.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.result4.UserProfileState;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$getUserDetails$1$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewUserDetailsCollector extends k_2 implements p_2 {

    // State for this copy, null until i writes it.
    public Object L$0;
    public final ProfileViewFragment fragment;

    public ProfileViewUserDetailsCollector(ProfileViewFragment profileViewFragment, d_2<? super ProfileViewUserDetailsCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewUserDetailsCollector profileViewUserDetailsCollector = new ProfileViewUserDetailsCollector(this.fragment, (d_2) continuation);
        profileViewUserDetailsCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) profileViewUserDetailsCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewUserDetailsCollector) (Object) i((UserProfileState) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        UserProfileState userProfileState = (UserProfileState) this.L$0;
        ProfileViewFragment.handleUserDetailsState(this.fragment, userProfileState);
        return s_2.a;
    }
}
