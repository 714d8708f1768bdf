/*
 * Forwards each UserVideosResult from the user-videos flow to
 * ProfileViewFragment.handleUserVideosState. f builds a fresh copy through i that keeps the
 * fragment and puts the emitted result in L$0, then runs l on that copy, which reads the result
 * back and calls the handler.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;
import uistate.UserVideosResult;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$getUserVideos$1$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewUserVideosCollector extends k_2 implements p_2 {

    // Result of this copy. Only i writes it, so the instance passed to onEach with a null
    // continuation keeps it null.
    public Object L$0;
    public final ProfileViewFragment fragment;

    public ProfileViewUserVideosCollector(ProfileViewFragment profileViewFragment, d_2<? super ProfileViewUserVideosCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewUserVideosCollector profileViewUserVideosCollector = new ProfileViewUserVideosCollector(this.fragment, (d_2) continuation);
        profileViewUserVideosCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) profileViewUserVideosCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewUserVideosCollector) (Object) i((UserVideosResult) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        UserVideosResult userVideosResult = (UserVideosResult) this.L$0;
        ProfileViewFragment.handleUserVideosState(this.fragment, userVideosResult);
        return s_2.a;
    }
}
