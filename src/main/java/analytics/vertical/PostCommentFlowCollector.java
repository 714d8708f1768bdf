/*
 * Starts collecting the sheet's post-comment flow. Run with a CoroutineScope, invokeSuspend
 * obtains the flow from VerticalCommentBottomSheet.getPostCommentFlow, attaches a
 * PostCommentCollector through onEach, and launches it in that scope. It then returns at once. The
 * flow is looked up on every run, so each invocation starts its own collection with its own
 * handler copies.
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

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$postComment$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class PostCommentFlowCollector extends SuspendLambda implements Function2 {
    // The CoroutineScope this run launches in, set by create.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;

    public PostCommentFlowCollector(VerticalCommentBottomSheet sheet, Continuation<? super PostCommentFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // Collection runs in a separate coroutine and ends when the flow completes or the scope is
        // cancelled. The returned Job is not kept.
        FlowKt.launchIn(FlowKt.onEach(VerticalCommentBottomSheet.getPostCommentFlow(this.sheet), new PostCommentCollector(this.sheet, (Continuation)null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PostCommentFlowCollector created = new PostCommentFlowCollector(this.sheet, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PostCommentFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
