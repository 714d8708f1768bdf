/*
 * Launches collection of VideoDetailActivity.userFollowFlow for the captured activity, in the
 * scope that i stores. Each state is sent to a VideoDetailUserFollowCollector through
 * FlowKt.onEach. f clones through i and runs l on the clone, which returns as soon as launchIn has
 * started the collection.
 */
package app.feed.events;

import com.miriria.feed.VideoDetailActivity;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.feed.VideoDetailActivity$userFollow$1", f = "VideoDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class VideoDetailUserFollowJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    // Set by i; l casts it to the scope passed to launchIn.
    public Object scope;
    public final VideoDetailActivity activity;

    public VideoDetailUserFollowJob(VideoDetailActivity activity, d_2<? super VideoDetailUserFollowJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        VideoDetailUserFollowJob job = new VideoDetailUserFollowJob(activity, (d_2<? super VideoDetailUserFollowJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((VideoDetailUserFollowJob) (Object) i((g0_2) topic, (d_2<? super VideoDetailUserFollowJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        // Each run of l attaches a new collector and launches a new collection, so running it
        // twice gives two separate collections in the same scope.
        FlowKt.launchIn(FlowKt.onEach(VideoDetailActivity.userFollowFlow(this.activity), new VideoDetailUserFollowCollector(this.activity, null)), coroutineScope);
        return s_2.a;
    }
}
