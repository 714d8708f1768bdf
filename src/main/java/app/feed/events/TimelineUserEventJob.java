/*
 * Launches collection of TimelineActivity.userEventFlow built from the captured
 * VideoEventByUserReq. Each VideoResult goes to a TimelineUserEventCollector through
 * FlowKt.onEach, in the scope that i stores. f clones through i and runs l on the clone. Unlike
 * CommentUserEventJob, l checks for a null flow and then launches nothing.
 */
package app.feed.events;

import app.video.VideoEventByUserReq;
import com.miriria.feed.TimelineActivity;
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

@f_2(c = "com.miriria.feed.TimelineActivity$userEvent$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserEventJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    public Object scope;
    public final TimelineActivity activity;
    // Used only to build the flow; the collector gets just the activity.
    public final VideoEventByUserReq event;

    public TimelineUserEventJob(TimelineActivity activity, VideoEventByUserReq event, d_2<? super TimelineUserEventJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.event = event;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        TimelineUserEventJob job = new TimelineUserEventJob(this.activity, this.event, (d_2<? super TimelineUserEventJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((TimelineUserEventJob) (Object) i((g0_2) topic, (d_2<? super TimelineUserEventJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        Flow it = TimelineActivity.userEventFlow(this.activity, this.event);
        // With a null flow nothing is launched and l still returns, so a missing flow passes
        // silently.
        if (it != null) {
            Flow flow = FlowKt.onEach(it, new TimelineUserEventCollector(this.activity, null));
            if (flow != null) {
                FlowKt.launchIn(flow, coroutineScope);
            }
        }
        return s_2.a;
    }
}
