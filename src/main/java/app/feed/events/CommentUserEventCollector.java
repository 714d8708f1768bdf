/*
 * Passes each VideoResult from the activity's user-event flow to
 * CommentActivity.onUserEventResult. CommentUserEventJob registers it with FlowKt.onEach. f makes
 * a copy through i holding the element and runs l there, leaving the registered instance's own
 * value untouched.
 */
package app.feed.events;

import com.miriria.feed.CommentActivity;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import results.VideoResult;
import sx.p_2;

@f_2(c = "com.miriria.feed.CommentActivity$userEvent$1$1", f = "CommentActivity.kt", l = {}, m = "invokeSuspend")
public final class CommentUserEventCollector extends k_2 implements p_2<VideoResult, d_2<? super s_2>, Object> {
    // The element for this copy, set by i before l reads it and casts it to VideoResult.
    public Object value;
    public final CommentActivity activity;

    public CommentUserEventCollector(CommentActivity activity, d_2<? super CommentUserEventCollector> continuation) {
        super(2, (d_2) continuation);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        CommentUserEventCollector l = new CommentUserEventCollector(this.activity, (d_2<? super CommentUserEventCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object videoResult, Object continuation) {
        return ((CommentUserEventCollector) (Object) i(videoResult, (d_2<? super CommentUserEventCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        VideoResult videoResult = (VideoResult) this.value;
        // Only the activity and the element reach the handler; this type captures nothing else.
        CommentActivity.onUserEventResult(this.activity, videoResult);
        return s_2.a;
    }
}
