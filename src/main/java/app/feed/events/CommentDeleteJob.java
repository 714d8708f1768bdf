/*
 * Starts the comment deletion pipeline. l asks CommentActivity.deleteCommentFlow for a flow built
 * from the stored request, and wraps it with FlowKt.onEach so each emitted DeleteCommentResult
 * goes to a CommentDeleteCollector. It then launches collection in the scope stored by i. The
 * request feeds only the flow, while the three positions feed only the collector, and l returns
 * right after launchIn without waiting for any result.
 */
package app.feed.events;

import app.comment.EditCommentReqDto;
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

@f_2(c = "com.miriria.feed.CommentActivity$deleteComment$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentDeleteJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    // Set only by i from its value argument; l casts it to the scope given to launchIn.
    public Object scope;
    public final CommentActivity activity;
    public final EditCommentReqDto request;
    public final int position;
    public final int parentPosition;
    public final int childPosition;

    public CommentDeleteJob(CommentActivity activity, EditCommentReqDto request, int position, int parentPosition, int childPosition, d_2<? super CommentDeleteJob> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.request = request;
        this.position = position;
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        CommentDeleteJob job = new CommentDeleteJob(this.activity, this.request, this.position, this.parentPosition, this.childPosition, (d_2<? super CommentDeleteJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        // Builds a copy through i with topic as its scope, then runs l on that copy rather than on
        // this instance.
        return ((CommentDeleteJob) (Object) i((g0_2) topic, (d_2<? super CommentDeleteJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        // The collector gets a null continuation and copies itself through i for each call to f.
        // The Job that launchIn returns is dropped here, so the collection can only be stopped
        // through the scope.
        FlowKt.launchIn(FlowKt.onEach(CommentActivity.deleteCommentFlow(this.activity, this.request), new CommentDeleteCollector(this.activity, this.position, this.parentPosition, this.childPosition, null)), coroutineScope);
        return s_2.a;
    }
}
