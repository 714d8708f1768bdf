/*
 * Starts collecting the fragment's blocked-users flow. l wraps
 * BlockedAccountsFragment.blockedUsersFlow with onEach and a BlockedAccountsListCollector, and
 * launchIn runs the chain in the scope held in I$0. f is the entry point: it builds a fresh copy
 * through i with the scope argument stored, then runs l on that copy.
 */
package app.profile.async;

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

@f_2(c = "com.miriria.profile.fragment.BlockedAccountsFragment$getBlockUsersList$1", f = "BlockedAccountsFragment.kt", l = {}, m = "invokeSuspend")
public final class BlockedAccountsListLoader extends k_2 implements p_2 {

    public Object I$0;
    public final BlockedAccountsFragment fragment;

    public BlockedAccountsListLoader(BlockedAccountsFragment blockedAccountsFragment, d_2<? super BlockedAccountsListLoader> continuation) {
        super(2, (d_2) continuation);
        this.fragment = blockedAccountsFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        BlockedAccountsListLoader blockedAccountsListLoader = new BlockedAccountsListLoader(this.fragment, (d_2) continuation);
        blockedAccountsListLoader.I$0 = obj;
        return (d_2<s_2>) (d_2) blockedAccountsListLoader;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((BlockedAccountsListLoader) (Object) i((g0_2) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        // launchIn starts collecting in its own job and returns at once, so l finishes without
        // waiting for any blocked-users state. The new collector shares only the fragment
        // reference.
        FlowKt.launchIn(FlowKt.onEach(BlockedAccountsFragment.blockedUsersFlow(this.fragment), new BlockedAccountsListCollector(this.fragment, null)), (g0_2) this.I$0);
        return s_2.a;
    }
}
