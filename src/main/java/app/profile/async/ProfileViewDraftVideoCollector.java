/*
 * Forwards each DraftVideoState from the draft-video flow to
 * ProfileViewFragment.handleDraftVideoState. f builds a fresh copy with i, storing the emitted
 * state in L$0 next to the fragment, then runs l on that copy, which reads the state back and
 * calls the handler.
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
import uistate.DraftVideoState;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$getDraftVideo$1$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewDraftVideoCollector extends k_2 implements p_2 {

    // Emitted state of this copy. i sets it before l reads it; it is null on the instance passed
    // to onEach.
    public Object L$0;
    public final ProfileViewFragment fragment;

    public ProfileViewDraftVideoCollector(ProfileViewFragment profileViewFragment, d_2<? super ProfileViewDraftVideoCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewDraftVideoCollector profileViewDraftVideoCollector = new ProfileViewDraftVideoCollector(this.fragment, (d_2) continuation);
        profileViewDraftVideoCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) profileViewDraftVideoCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewDraftVideoCollector) (Object) i((DraftVideoState) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        DraftVideoState draftVideoState = (DraftVideoState) this.L$0;
        ProfileViewFragment.handleDraftVideoState(this.fragment, draftVideoState);
        return s_2.a;
    }
}
