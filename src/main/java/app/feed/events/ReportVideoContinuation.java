/*
 * Posts a video report in a given CoroutineScope. The PostReportRequest goes to
 * VideoReportBottomSheet.getReportVideoFlow, and the resulting flow gets a ReportVideoCollector
 * through onEach, which receives the sheet alone. Collection is launched in the scope kept in L$0,
 * which create fills from the receiver passed to invoke.
 */
package app.feed.events;

import data.video.PostReportRequest;
import app.sheets.VideoReportBottomSheet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Compiler-generated lambda wrapper for `VideoReportBottomSheet.postReportVideo`.
 * Launches the flow returned by `getReportVideoFlow(report)` in the given scope
 * and forwards each result to the sheet.
 */
@DebugMetadata(c = "com.miriria.feed.VideoReportBottomSheet$postReportVideo$1", f = "VideoReportBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReportVideoContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final VideoReportBottomSheet sheet;
    // Only getReportVideoFlow receives the request. The collector never sees it, so result
    // handling has nothing but the emission and the sheet.
    public final PostReportRequest report;

    public ReportVideoContinuation(VideoReportBottomSheet sheet, PostReportRequest report, Continuation<? super ReportVideoContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.sheet = sheet;
        this.report = report;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // Both the sheet and the report are copied, and the receiver is stored as the scope of the
        // new instance.
        var continuation = new ReportVideoContinuation(sheet, report, (Continuation<? super ReportVideoContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A receiver that is not a CoroutineScope fails this cast before the report is sent.
        return ((ReportVideoContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        var scope = (CoroutineScope) L$0;

        // The Job from launchIn is discarded; the report result reaches the sheet later through
        // the collector, and the collection stops if the scope is cancelled.
        FlowKt.launchIn(
                FlowKt.onEach(VideoReportBottomSheet.getReportVideoFlow(sheet, report), new ReportVideoCollector(sheet, null)),
                scope
        );
        return Unit.INSTANCE;
    }
}
