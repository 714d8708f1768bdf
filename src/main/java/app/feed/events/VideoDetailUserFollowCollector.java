/*
 * Passes each UserFollowState from VideoDetailActivity.userFollowFlow to
 * VideoDetailActivity.onUserFollowResult; VideoDetailUserFollowJob attaches it with FlowKt.onEach.
 * f clones the instance through i, stores the element in the clone and runs l on it. Unlike
 * TimelineUserFollowCollector, it carries no user id or views, so the handler gets only the
 * activity and the state.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import app.result4.UserFollowState;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.feed.VideoDetailActivity$userFollow$1$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailUserFollowCollector extends k_2 implements p_2<UserFollowState, d_2<? super s_2>, Object> {
    // Element for this copy; only i writes it.
    public Object value;
    public final VideoDetailActivity activity;

    public VideoDetailUserFollowCollector(VideoDetailActivity activity, d_2<? super VideoDetailUserFollowCollector> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        VideoDetailUserFollowCollector l = new VideoDetailUserFollowCollector(this.activity, (d_2<? super VideoDetailUserFollowCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object userFollowState, Object continuation) {
        return ((VideoDetailUserFollowCollector) (Object) i(userFollowState, (d_2<? super VideoDetailUserFollowCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        UserFollowState it = (UserFollowState) this.value;
        VideoDetailActivity.onUserFollowResult(this.activity, it);
        return s_2.a;
    }
}
