/*
 * Starts collecting the timeline flow of a ProfileVideosFragment, routing each
 * InteractionVideosResult and the captured flag to ProfileInteractionUserVideosCollector. f makes
 * a copy via i that keeps the fragment and flag and stores the scope argument in I$0, then runs l.
 * l first checks that createTimelineFlow returned a flow, and it launches nothing when that flow
 * is null.
 */
package app.profile.async;

import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.profile.ProfileVideosFragment;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ProfileInteractionDetailsFragment$getUserVideos$1", f = "ProfileInteractionDetailsFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileInteractionUserVideos extends k_2 implements p_2 {

    public Object I$0;
    public final ProfileVideosFragment fragment;
    // Passed through unchanged to the collector and from there to handleState. This class never
    // reads it itself.
    public final boolean flag;

    public ProfileInteractionUserVideos(ProfileVideosFragment profileVideosFragment, boolean z, d_2<? super ProfileInteractionUserVideos> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileVideosFragment;
        this.flag = z;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileInteractionUserVideos profileInteractionUserVideos = new ProfileInteractionUserVideos(this.fragment, this.flag, (d_2) continuation);
        profileInteractionUserVideos.I$0 = obj;
        return (d_2<s_2>) (d_2) profileInteractionUserVideos;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileInteractionUserVideos) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        g0_2 coroutineScope = (g0_2) this.I$0;
        Flow createTimelineFlow = ProfileVideosFragment.createTimelineFlow(this.fragment);
        // When the flow is null, nothing is collected and l still returns normally, so the caller
        // sees no error.
        if (createTimelineFlow != null) {
            Flow onEach = FlowKt.onEach(createTimelineFlow, new ProfileInteractionUserVideosCollector(this.fragment, this.flag, null));
            if (onEach != null) {
                FlowKt.launchIn(onEach, coroutineScope);
            }
        }
        return s_2.a;
    }
}
