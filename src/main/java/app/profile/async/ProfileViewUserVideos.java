/*
 * Starts collecting the user-videos flow of a ProfileViewFragment. l attaches a
 * ProfileViewUserVideosCollector to ProfileViewFragment.userVideosFlow with onEach and launches
 * the chain in the scope held in I$0. f makes a copy through i that keeps the fragment and stores
 * the scope, then runs l.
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

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$getUserVideos$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewUserVideos extends k_2 implements p_2 {

    public Object I$0;
    public final ProfileViewFragment fragment;

    public ProfileViewUserVideos(ProfileViewFragment profileViewFragment, d_2<? super ProfileViewUserVideos> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewUserVideos profileViewUserVideos = new ProfileViewUserVideos(this.fragment, (d_2) continuation);
        profileViewUserVideos.I$0 = obj;
        return (d_2<s_2>) (d_2) profileViewUserVideos;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewUserVideos) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        // launchIn starts the collection in a new job under the stored scope and returns at once;
        // results arrive later through the collector.
        FlowKt.launchIn(FlowKt.onEach(ProfileViewFragment.userVideosFlow(this.fragment), new ProfileViewUserVideosCollector(this.fragment, null)), (g0_2) this.I$0);
        return s_2.a;
    }
}
