/*
 * Starts collecting TimelineActivity.userFollowFlow for the captured userId, and launches it in
 * the scope stored by i. Each UserFollowState is routed to a TimelineUserFollowCollector that
 * carries the same id, follow button and progress bar. f clones through i and runs l on the clone.
 * l returns before any state arrives, and does nothing when the activity returns no flow.
 */
package app.feed.events;

import android.widget.ProgressBar;
import android.widget.TextView;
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

@f_2(c = "com.miriria.feed.TimelineActivity$userFollow$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserFollowJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    // Assigned only by i from its argument and used by l as the launchIn target.
    public Object scope;
    public final TimelineActivity activity;
    // Used twice in l: to build the flow, and as the id each collector passes on with every
    // result.
    public final String userId;
    public final TextView followButton;
    public final ProgressBar progressBar;

    public TimelineUserFollowJob(TimelineActivity activity, String userId, TextView followButton, ProgressBar progressBar, d_2<? super TimelineUserFollowJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.userId = userId;
        this.followButton = followButton;
        this.progressBar = progressBar;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        TimelineUserFollowJob job = new TimelineUserFollowJob(this.activity, this.userId, this.followButton, this.progressBar, (d_2<? super TimelineUserFollowJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((TimelineUserFollowJob) (Object) i((g0_2) topic, (d_2<? super TimelineUserFollowJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        Flow it = TimelineActivity.userFollowFlow(this.activity, this.userId);
        // With a null flow no collector is ever attached, so the button and progress bar are not
        // touched by this path.
        if (it != null) {
            Flow flow = FlowKt.onEach(it, new TimelineUserFollowCollector(this.activity, this.userId, this.followButton, this.progressBar, null));
            if (flow != null) {
                FlowKt.launchIn(flow, coroutineScope);
            }
        }
        return s_2.a;
    }
}
