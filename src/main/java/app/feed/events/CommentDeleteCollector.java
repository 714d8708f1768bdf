/*
 * Handles each result emitted by the comment deletion flow. CommentDeleteJob attaches an instance
 * through FlowKt.onEach, and each element reaches CommentActivity.onDeleteCommentResult together
 * with the three positions captured when the job was built. A call to f first clones the captured
 * state through i, stores the element in the clone, then runs l on the clone. The object handed to
 * onEach therefore only supplies the activity and positions.
 */
package app.feed.events;

import com.miriria.feed.CommentActivity;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.result2.DeleteCommentResult;
import sx.p_2;

@f_2(c = "com.miriria.feed.CommentActivity$deleteComment$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentDeleteCollector extends k_2
        implements
            p_2<DeleteCommentResult, d_2<? super s_2>, Object> {
    // Holds the element for this copy. Only i writes it, so l on an instance not made by i would
    // cast null and forward null.
    public Object value;
    public final CommentActivity activity;

    // Copied unchanged into every clone and passed through unread to the handler, together with
    // parentPosition and childPosition.
    public final int
            position;
    public final int parentPosition;
    public final int childPosition;

    public CommentDeleteCollector(CommentActivity activity, int position, int parentPosition, int childPosition,
            d_2<? super CommentDeleteCollector> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
        this.position = position;
        this.parentPosition = parentPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        CommentDeleteCollector l = new CommentDeleteCollector(this.activity, this.position, this.parentPosition,
                this.childPosition, (d_2<? super CommentDeleteCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object deleteCommentResult, Object continuation) {
        return ((CommentDeleteCollector) (Object) i(deleteCommentResult, (d_2<? super CommentDeleteCollector>) (d_2<?>) continuation))
                .l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        DeleteCommentResult response = (DeleteCommentResult) this.value;
        CommentActivity.onDeleteCommentResult(this.activity, response, this.position, this.parentPosition, this.childPosition);
        return s_2.a;
    }
}
