/*
 * Begins collecting the comment sheet's reply-list flow. Invoked with a CoroutineScope,
 * invokeSuspend takes the flow from VerticalCommentBottomSheet.getReplyListFlow, which needs only
 * the sheet. It attaches an InitVariableEventCollector through onEach and launches collection in
 * the scope. No request value is carried, so each run collects whatever that flow emits for the
 * sheet.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalCommentBottomSheet;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$initVariable$2", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class InitVariableFlowCollector extends SuspendLambda implements Function2 {
    // Receives the CoroutineScope from create before invokeSuspend runs.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;

    public InitVariableFlowCollector(VerticalCommentBottomSheet sheet, Continuation<? super InitVariableFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // Each invocation launches a separate collection, so running this twice collects the flow
        // twice and handles each emitted result once per collection. A collection ends when its
        // flow completes or the scope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(VerticalCommentBottomSheet.getReplyListFlow(this.sheet), new InitVariableEventCollector(this.sheet, (Continuation)null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        InitVariableFlowCollector created = new InitVariableFlowCollector(this.sheet, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((InitVariableFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
