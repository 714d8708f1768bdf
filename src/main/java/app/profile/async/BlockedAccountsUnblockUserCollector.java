/*
 * Delivers each CommonResult of the unblock flow to BlockedAccountsFragment.handleUnblockResult,
 * together with the user the flow was started for. f turns one emitted result into a fresh copy
 * via i, which stores the result in L$0 and keeps the fragment and UserInfo. l then reads the
 * result back and calls the handler.
 */
package app.profile.async;

import com.miriria.domain.entities.feed.UserInfo;
import com.miriria.profile.fragment.BlockedAccountsFragment;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.result4.CommonResult;
import sx.p_2;

@f_2(c = "com.miriria.profile.fragment.BlockedAccountsFragment$unblockUser$1$1", f = "BlockedAccountsFragment.kt", l = {}, m = "invokeSuspend")
public final class BlockedAccountsUnblockUserCollector extends k_2 implements p_2 {

    public Object L$0;
    public final BlockedAccountsFragment fragment;
    // The same UserInfo that was given to unblockUserFlow. It is passed with every result, so the
    // handler gets both the outcome and the user it concerns.
    public final UserInfo userInfo;

    public BlockedAccountsUnblockUserCollector(BlockedAccountsFragment blockedAccountsFragment, UserInfo userInfo, d_2<? super BlockedAccountsUnblockUserCollector> continuation) {
        super(2, (d_2) continuation);
        this.fragment = blockedAccountsFragment;
        this.userInfo = userInfo;
    }

    @Override
    public final d_2<s_2> i(Object obj, d_2<?> continuation) {
        BlockedAccountsUnblockUserCollector blockedAccountsUnblockUserCollector = new BlockedAccountsUnblockUserCollector(this.fragment, this.userInfo, (d_2) continuation);
        blockedAccountsUnblockUserCollector.L$0 = obj;
        return (d_2<s_2>) (d_2) blockedAccountsUnblockUserCollector;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((BlockedAccountsUnblockUserCollector) (Object) i((CommonResult) obj, (d_2) obj2)).l(s_2.a);
    }

    @Override
    public final Object l(Object obj) {
        b_2.c();
        n_2.b(obj);
        CommonResult commonResult = (CommonResult) this.L$0;
        BlockedAccountsFragment.handleUnblockResult(this.fragment, commonResult, this.userInfo);
        return s_2.a;
    }
}
