/*
 * Applies each ReportResult from ActingUserSheet.relatedStateFlow to the sheet through
 * ActingUserSheet.applyResultState; ReportDataJob attaches it with FlowKt.onEach. f clones the
 * instance through i with the element stored in value, then runs l on the clone. The registered
 * instance only supplies the sheet.
 */
package app.feed.events;

import gx.n_2;
import gx.s_2;
import kx.d_2;
import app.coroutine.intrinsics.b_2;
import mx.f_2;
import mx.k_2;
import results.ReportResult;
import app.sheets.ActingUserSheet;
import sx.p_2;

@f_2(c = "com.miriria.feed.VideoReportBottomSheet$getReportData$1$1", f = "VideoReportBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReportDataCollector extends k_2 implements p_2<ReportResult, d_2<? super s_2>, Object> {
    // Element for this copy, assigned only in i.
    public Object value;
    public final ActingUserSheet reportSheet;

    public ReportDataCollector(ActingUserSheet reportSheet, d_2<? super ReportDataCollector> continuation) {
        super(2, (d_2) continuation);
        this.reportSheet = reportSheet;
    }

    @Override
    public final d_2<s_2> i(Object value, d_2<?> completion) {
        ReportDataCollector l = new ReportDataCollector(this.reportSheet, (d_2<? super ReportDataCollector>) completion);
        l.value = value;
        return (d_2<s_2>) (d_2<?>) l;
    }

    @Override
    public final Object f(Object reportResult, Object continuation) {
        return ((ReportDataCollector) (Object) i(reportResult, (d_2<? super ReportDataCollector>) (d_2<?>) continuation)).l(s_2.a);
    }

    @Override
    public final Object l(Object result) {
        b_2.c();
        n_2.b(result);
        ReportResult reportResult = (ReportResult) this.value;
        // Every emission is applied as it arrives; nothing here filters or merges repeated
        // results.
        ActingUserSheet.applyResultState(this.reportSheet, reportResult);
        return s_2.a;
    }
}
