/*
 * Forwards each ReplyListResult emitted by the more-items flow to
 * CommentActivity.onMoreItemsResult; CommentLoadMoreJob attaches it with FlowKt.onEach. f clones
 * the instance through i, places the element in the clone's value field and runs l on that clone.
 * Separate elements therefore never share one value field.
 */
package app.feed.events;

import com.miriria.feed.CommentActivity;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.result2.ReplyListResult;
import sx.p_2;

@f_2(c = "com.miriria.feed.CommentActivity$getMoreItems$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentLoadMoreCollector extends k_2 implements p_2<ReplyListResult, d_2<? super s_2>, Object> {
    // Written only by i on a fresh copy and read once in l.
    public Object value;
    public final CommentActivity activity;

    public CommentLoadMoreCollector(CommentActivity activity, d_2<? super CommentLoadMoreCollector> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        CommentLoadMoreCollector l = new CommentLoadMoreCollector(this.activity, (d_2<? super CommentLoadMoreCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object replyItemResult, Object continuation) {
        return ((CommentLoadMoreCollector) (Object) i(replyItemResult, (d_2<? super CommentLoadMoreCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        // The cast throws ClassCastException if the flow emits a non-null object that is not a
        // ReplyListResult.
        ReplyListResult replyItemResult = (ReplyListResult) this.value;
        CommentActivity.onMoreItemsResult(this.activity, replyItemResult);
        return s_2.a;
    }
}
