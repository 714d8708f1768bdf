/*
 * Launches the unblock flow for one user. l builds BlockedAccountsFragment.unblockUserFlow for the
 * captured fragment and UserInfo, attaches a BlockedAccountsUnblockUserCollector that carries the
 * same pair through onEach, and launches the chain with launchIn in the scope stored in I$0. f
 * creates a copy through i that keeps the fragment and user and records the scope argument, then
 * runs l.
 */
package app.profile.async;

import com.miriria.domain.entities.feed.UserInfo;
import com.miriria.profile.fragment.BlockedAccountsFragment;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.BlockedAccountsFragment$unblockUser$1", f = "BlockedAccountsFragment.kt", l = {}, m = "invokeSuspend")
public final class BlockedAccountsUnblockUser extends k_2 implements p_2 {

    public Object I$0;
    public final BlockedAccountsFragment fragment;
    // User being unblocked. It is copied unchanged into every instance made by i and into the
    // collector, so the result handler knows which entry a result refers to.
    public final UserInfo userInfo;

    public BlockedAccountsUnblockUser(BlockedAccountsFragment blockedAccountsFragment, UserInfo userInfo, d_2<? super BlockedAccountsUnblockUser> continuation) {
        super(2, (d_2) continuation);
        this.fragment = blockedAccountsFragment;
        this.userInfo = userInfo;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        BlockedAccountsUnblockUser blockedAccountsUnblockUser = new BlockedAccountsUnblockUser(this.fragment, this.userInfo, (d_2) continuation);
        blockedAccountsUnblockUser.I$0 = obj;
        return (d_2<s_2>) (d_2) blockedAccountsUnblockUser;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((BlockedAccountsUnblockUser) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        FlowKt.launchIn(FlowKt.onEach(BlockedAccountsFragment.unblockUserFlow(this.fragment, this.userInfo), new BlockedAccountsUnblockUserCollector(this.fragment, this.userInfo, null)), (g0_2) this.I$0);
        return s_2.a;
    }
}
