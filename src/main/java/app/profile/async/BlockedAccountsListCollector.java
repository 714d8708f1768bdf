/*
 * Forwards each BlockedUserState from the blocked-users flow to
 * BlockedAccountsFragment.handleBlockedUsersState for the captured fragment.
 * BlockedAccountsListLoader passes an instance with a null continuation to onEach. For each state,
 * f makes a copy through i that stores the state in L$0, then runs l on that copy, which reads the
 * state back and hands it over.
 */
package app.profile.async;

import com.miriria.profile.fragment.BlockedAccountsFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;
import uistate.BlockedUserState;

@f_2(c = "com.miriria.profile.fragment.BlockedAccountsFragment$getBlockUsersList$1$1", f = "BlockedAccountsFragment.kt", l = {}, m = "invokeSuspend")
public final class BlockedAccountsListCollector extends k_2 implements p_2 {

    // Emitted state for this copy. Only i writes it, so the instance handed to onEach keeps it
    // null.
    public Object L$0;
    public final BlockedAccountsFragment fragment;

    public BlockedAccountsListCollector(BlockedAccountsFragment blockedAccountsFragment, d_2<? super BlockedAccountsListCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = blockedAccountsFragment;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        BlockedAccountsListCollector blockedAccountsListCollector = new BlockedAccountsListCollector(this.fragment, (d_2) continuation);
        blockedAccountsListCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) blockedAccountsListCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((BlockedAccountsListCollector) (Object) i((BlockedUserState) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        BlockedUserState blockedUserState = (BlockedUserState) this.L$0;
        BlockedAccountsFragment.handleBlockedUsersState(this.fragment, blockedUserState);
        return s_2.a;
    }
}
