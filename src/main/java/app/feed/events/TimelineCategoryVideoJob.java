/*
 * Starts collecting the flow that TimelineActivity.categoryVideoFlow builds for the captured
 * categoryId. Each WidgetDataResult is routed to a TimelineCategoryVideoCollector, and the
 * collection is launched in the scope that i stores. f clones through i and runs l on the clone.
 * When the activity returns no flow, l launches nothing and still returns normally.
 */
package app.feed.events;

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

@f_2(c = "com.miriria.feed.TimelineActivity$getCategoryVideo$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineCategoryVideoJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    public Object scope;
    public final TimelineActivity activity;
    // Passed only to categoryVideoFlow; the collector never receives it.
    public final String categoryId;

    public TimelineCategoryVideoJob(TimelineActivity activity, String categoryId, d_2<? super TimelineCategoryVideoJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.categoryId = categoryId;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        TimelineCategoryVideoJob job = new TimelineCategoryVideoJob(this.activity, this.categoryId, (d_2<? super TimelineCategoryVideoJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((TimelineCategoryVideoJob) (Object) i((g0_2) topic, (d_2<? super TimelineCategoryVideoJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        Flow it = TimelineActivity.categoryVideoFlow(this.activity, this.categoryId);
        // A null flow from the activity makes the whole call a no-op, so the caller sees no error
        // and no collection starts.
        if (it != null) {
            Flow flow = FlowKt.onEach(it, new TimelineCategoryVideoCollector(this.activity, null));
            if (flow != null) {
                FlowKt.launchIn(flow, coroutineScope);
            }
        }
        return s_2.a;
    }
}
