/*
 * Starts collection of CommentActivity.userEventFlow built from the captured VideoEventByUserReq.
 * Each emission goes to a CommentUserEventCollector through FlowKt.onEach, and the collection is
 * launched in the scope that i stores. l returns once launchIn has started the collection, not
 * when results arrive.
 */
package app.feed.events;

import app.video.VideoEventByUserReq;
import com.miriria.feed.CommentActivity;
import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import sx.p_2;

@f_2(c = "com.miriria.feed.CommentActivity$userEvent$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentUserEventJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    public Object scope;
    public final CommentActivity activity;
    // Fed only to userEventFlow; the collector never sees it.
    public final VideoEventByUserReq event;

    public CommentUserEventJob(CommentActivity activity, VideoEventByUserReq event, d_2<? super CommentUserEventJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        // The event and activity are copied into the new instance; only scope differs from this
        // one.
        CommentUserEventJob job = new CommentUserEventJob(this.activity, this.event, (d_2<? super CommentUserEventJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((CommentUserEventJob) (Object) i((g0_2) topic, (d_2<? super CommentUserEventJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        FlowKt.launchIn(FlowKt.onEach(CommentActivity.userEventFlow(this.activity, this.event), new CommentUserEventCollector(this.activity, null)), coroutineScope);
        return s_2.a;
    }
}
