/*
 * Sends each WidgetDataResult emitted by TimelineActivity.categoryVideoFlow to
 * TimelineActivity.onCategoryVideoResult; TimelineCategoryVideoJob attaches it with FlowKt.onEach.
 * f creates a copy through i carrying the element and runs l on that copy. The attached instance,
 * built with a null continuation, therefore only supplies the activity.
 */
package app.feed.events;

import com.miriria.feed.TimelineActivity;
import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.result2.WidgetDataResult;
import sx.p_2;

@f_2(c = "com.miriria.feed.TimelineActivity$getCategoryVideo$1$1", f = "TimelineActivity.kt", l = {}, m = "invokeSuspend")
public final class TimelineCategoryVideoCollector extends k_2 implements p_2<WidgetDataResult, d_2<? super s_2>, Object> {
    // Element for this copy; i sets it before l casts it to WidgetDataResult.
    public Object value;
    public final TimelineActivity activity;

    public TimelineCategoryVideoCollector(TimelineActivity activity, d_2<? super TimelineCategoryVideoCollector> completion) {
        super(2, (d_2) completion);
        this.activity = activity;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        TimelineCategoryVideoCollector l = new TimelineCategoryVideoCollector(this.activity, (d_2<? super TimelineCategoryVideoCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object widgetDataRespMessage, Object continuation) {
        return ((TimelineCategoryVideoCollector) (Object) i(widgetDataRespMessage, (d_2<? super TimelineCategoryVideoCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        WidgetDataResult widgetDataRespMessage = (WidgetDataResult) this.value;
        // The category id used to build the flow is not passed here; the handler gets only the
        // activity and the result.
        TimelineActivity.onCategoryVideoResult(this.activity, widgetDataRespMessage);
        return s_2.a;
    }
}
