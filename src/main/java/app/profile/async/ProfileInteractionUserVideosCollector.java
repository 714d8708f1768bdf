/*
 * Hands each InteractionVideosResult from the timeline flow, along with the flag it was launched
 * with, to ProfileVideosFragment.handleState. f builds a fresh copy with i that keeps the fragment
 * and flag and stores the emitted result in L$0, then runs l on that copy, which reads the result
 * back and calls the handler. The instance passed to onEach has a null continuation and serves
 * only as the source for these copies.
 */
package app.profile.async;

import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.profile.ProfileVideosFragment;
import sx.p_2;
import uistate.InteractionVideosResult;

@f_2(c = "com.miriria.profile.fragment.ProfileInteractionDetailsFragment$getUserVideos$1$1", f = "ProfileInteractionDetailsFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileInteractionUserVideosCollector extends k_2 implements p_2 {

    public Object L$0;
    public final ProfileVideosFragment fragment;
    // Every result is handled with this same flag value, which stays fixed for the life of one
    // collection.
    public final boolean flag;

    public ProfileInteractionUserVideosCollector(ProfileVideosFragment profileVideosFragment, boolean z, d_2<? super ProfileInteractionUserVideosCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileVideosFragment;
        this.flag = z;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileInteractionUserVideosCollector profileInteractionUserVideosCollector = new ProfileInteractionUserVideosCollector(this.fragment, this.flag, (d_2) continuation);
        profileInteractionUserVideosCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) profileInteractionUserVideosCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileInteractionUserVideosCollector) (Object) i((InteractionVideosResult) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        InteractionVideosResult interactionVideosResult = (InteractionVideosResult) this.L$0;
        ProfileVideosFragment.handleState(this.fragment, interactionVideosResult, this.flag);
        return s_2.a;
    }
}
