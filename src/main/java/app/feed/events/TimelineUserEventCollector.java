/*
 * Forwards each VideoResult from TimelineActivity.userEventFlow to
 * TimelineActivity.onUserEventResult; TimelineUserEventJob attaches it with FlowKt.onEach. f
 * clones the instance through i, stores the element in the clone and runs l there. Separate
 * elements therefore never share a value field.
 */
package app.feed.events;

import com.miriria.feed.TimelineActivity;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import results.VideoResult;
import sx.p_2;

@f_2(c = "com.miriria.feed.TimelineActivity$userEvent$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineUserEventCollector extends k_2 implements p_2<VideoResult, d_2<? super s_2>, Object> {
    // Written only by i; l reads it once and casts it to VideoResult.
    public Object value;
    public final TimelineActivity activity;

    public TimelineUserEventCollector(TimelineActivity activity, d_2<? super TimelineUserEventCollector> completion) {
        super(2, (d_2) completion);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        TimelineUserEventCollector l = new TimelineUserEventCollector(this.activity, (d_2<? super TimelineUserEventCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object videoResult, Object continuation) {
        return ((TimelineUserEventCollector) (Object) i(videoResult, (d_2<? super TimelineUserEventCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        VideoResult videoResult = (VideoResult) this.value;
        // Only the activity and the element reach the handler.
        TimelineActivity.onUserEventResult(this.activity, videoResult);
        return s_2.a;
    }
}
