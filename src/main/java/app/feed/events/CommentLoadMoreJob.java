/*
 * Launches collection of CommentActivity.moreItemsFlow for the captured activity, with each
 * element sent to a CommentLoadMoreCollector by FlowKt.onEach. f clones through i to store the
 * scope. l then runs on the clone, builds the pipeline and hands it to launchIn in that scope,
 * returning without waiting for any element.
 */
package app.feed.events;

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

@f_2(c = "com.miriria.feed.CommentActivity$getMoreItems$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentLoadMoreJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    // Set by i from its argument; stays null on an instance made only by the constructor.
    public Object scope;
    public final CommentActivity activity;

    public CommentLoadMoreJob(CommentActivity activity, d_2<? super CommentLoadMoreJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        CommentLoadMoreJob job = new CommentLoadMoreJob(this.activity, (d_2<? super CommentLoadMoreJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((CommentLoadMoreJob) (Object) i((g0_2) topic, (d_2<? super CommentLoadMoreJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        // No request data is passed, so the flow depends only on the activity.
        FlowKt.launchIn(FlowKt.onEach(CommentActivity.moreItemsFlow(this.activity), new CommentLoadMoreCollector(this.activity, null)), coroutineScope);
        return s_2.a;
    }
}
