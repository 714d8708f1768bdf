/*
 * Launches the block flow of a ProfileViewFragment. l builds ProfileViewFragment.blockUserFlow
 * with the captured flag, chains a ProfileViewBlockUserCollector with the same flag through
 * onEach, and launches the chain in the scope held in I$0. f makes a copy via i with the scope
 * stored, then runs l on it.
 */
package app.profile.async;

import com.miriria.profile.fragment.ProfileViewFragment;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.ProfileViewFragment$blockCurrentUser$1", f = "ProfileViewFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileViewBlockUser extends k_2 implements p_2 {

    public Object I$0;
    public final ProfileViewFragment fragment;
    // Given both to blockUserFlow and to the collector, so starting the flow and handling its
    // results see the same value.
    public final boolean flag;

    public ProfileViewBlockUser(ProfileViewFragment profileViewFragment, boolean z, d_2<? super ProfileViewBlockUser> continuation) {
        super(2, (d_2) continuation);
        this.fragment = profileViewFragment;
        this.flag = z;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        ProfileViewBlockUser profileViewBlockUser = new ProfileViewBlockUser(this.fragment, this.flag, (d_2) continuation);
        profileViewBlockUser.I$0 = obj;
        return (d_2<s_2>) (d_2) profileViewBlockUser;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((ProfileViewBlockUser) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        g0_2 coroutineScope = (g0_2) this.I$0;
        Flow blockUserFlow = ProfileViewFragment.blockUserFlow(this.fragment, this.flag);
        // When blockUserFlow returns null, nothing is launched and l returns normally.
        if (blockUserFlow != null) {
            Flow onEach = FlowKt.onEach(blockUserFlow, new ProfileViewBlockUserCollector(this.fragment, this.flag, null));
            if (onEach != null) {
                FlowKt.launchIn(onEach, coroutineScope);
            }
        }
        return s_2.a;
    }
}
