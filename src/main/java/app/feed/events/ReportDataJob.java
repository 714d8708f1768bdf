/*
 * Launches collection of ActingUserSheet.relatedStateFlow for the captured sheet, with each
 * element passed to a ReportDataCollector through FlowKt.onEach. f clones the job through i so the
 * scope lands in the clone's field. l then runs on the clone, builds the pipeline and calls
 * launchIn, returning without waiting for data.
 */
package app.feed.events;

import ey.g0_2;
import gx.n_2;
import gx.s_2;
import kotlinx.coroutines.flow.FlowKt;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import app.sheets.ActingUserSheet;
import sx.p_2;

@f_2(c = "com.miriria.feed.VideoReportBottomSheet$getReportData$1", f = "VideoReportBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReportDataJob extends k_2 implements p_2<g0_2, d_2<? super s_2>, Object> {
    // Scope stored by i and used by l as the launchIn target.
    public Object scope;
    public final ActingUserSheet reportSheet;

    public ReportDataJob(ActingUserSheet reportSheet, d_2<? super ReportDataJob> continuation) {
        super(2, (d_2) continuation);
        this.reportSheet = reportSheet;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        ReportDataJob job = new ReportDataJob(this.reportSheet, (d_2<? super ReportDataJob>) completion);
        job.scope = value;
        return (d_2<s_2>) (d_2<?>) job;
    }

    @Override
    public final Object f(Object topic, Object consumer) {
        return ((ReportDataJob) (Object) i((g0_2) topic, (d_2<? super ReportDataJob>) (d_2<?>) consumer)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        g0_2 coroutineScope = (g0_2) this.scope;
        // The same sheet reference is held by the job and by every collector copy made from it.
        FlowKt.launchIn(FlowKt.onEach(ActingUserSheet.relatedStateFlow(this.reportSheet), new ReportDataCollector(this.reportSheet, null)), coroutineScope);
        return s_2.a;
    }
}
