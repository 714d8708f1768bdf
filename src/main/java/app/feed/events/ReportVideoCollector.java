/*
 * Delivers each PostVideoReportResult from the report flow to
 * VideoReportBottomSheet.onReportVideoResult. onEach calls invoke once per emission, and invoke
 * builds a copy through create that holds the emission in L$0. invokeSuspend on the copy reads the
 * emission back, calls the sheet's handler and completes without suspending.
 */
package app.feed.events;

import app.result2.PostVideoReportResult;
import app.sheets.VideoReportBottomSheet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>PostVideoReportResult</code> emission
 * to <code>VideoReportBottomSheet.onReportVideoResult</code>.
 * Wrapper logic only; the handler body lives in <code>VideoReportBottomSheet</code>.
 */
@DebugMetadata(c = "com.miriria.feed.VideoReportBottomSheet$postReportVideo$1$1", f = "VideoReportBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReportVideoCollector extends SuspendLambda implements Function2 {
    public Object L$0;
    // The same sheet is copied into each instance, so every result goes to the sheet that posted
    // the report.
    public final VideoReportBottomSheet sheet;

    public ReportVideoCollector(VideoReportBottomSheet sheet, Continuation<? super ReportVideoCollector> continuation) {
        super(2, (Continuation) continuation);
        this.sheet = sheet;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new ReportVideoCollector(sheet, (Continuation<? super ReportVideoCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // The cast throws ClassCastException if the flow emits something that is not a
        // PostVideoReportResult.
        return ((ReportVideoCollector) (Object) create((PostVideoReportResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure held in result; invoke passes Unit.INSTANCE, which goes straight
        // through.
        ResultKt.throwOnFailure(result);

        var reportResult = (PostVideoReportResult) L$0;
        var sheet2 = sheet;
        // The call is not wrapped, so any exception from onReportVideoResult propagates out of
        // onEach into the launched collection.
        VideoReportBottomSheet.onReportVideoResult(sheet2, reportResult);
        return Unit.INSTANCE;
    }
}
