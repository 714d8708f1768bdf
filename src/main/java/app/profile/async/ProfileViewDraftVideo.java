/*
 * Starts collecting the draft-video flow of a ProfileViewFragment. l attaches a
 * ProfileViewDraftVideoCollector with onEach and hands the chain to launchIn with the scope stored
 * in I$0. f makes a copy via i that keeps the fragment and records the scope, then runs l on it.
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

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$getDraftVideo$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewDraftVideo extends k_2 implements p_2 {

    public Object I$0;
    public final ProfileViewFragment fragment;

    public ProfileViewDraftVideo(ProfileViewFragment profileViewFragment, d_2<? super ProfileViewDraftVideo> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewDraftVideo profileViewDraftVideo = new ProfileViewDraftVideo(this.fragment, (d_2) continuation);
        profileViewDraftVideo.I$0 = obj;
        return (d_2<s_2>) (d_2) profileViewDraftVideo;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewDraftVideo) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        // launchIn returns without waiting, so draft state reaches the fragment later, once per
        // emission, through the collector.
        FlowKt.launchIn(FlowKt.onEach(ProfileViewFragment.draftVideoFlow(this.fragment), new ProfileViewDraftVideoCollector(this.fragment, null)), (g0_2) this.I$0);
        return s_2.a;
    }
}
