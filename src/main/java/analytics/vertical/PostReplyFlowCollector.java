/*
 * Starts collecting the sheet's post-reply flow. Run with a CoroutineScope, invokeSuspend takes
 * the flow from VerticalCommentBottomSheet.getPostReplyFlow, attaches a PostReplyCollector through
 * onEach, and launches it in the scope. It returns right after launching. Each invocation looks up
 * the flow again and starts a separate collection that lasts until the flow completes or the scope
 * is cancelled.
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

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$postReply$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class PostReplyFlowCollector extends SuspendLambda implements Function2 {
    // The CoroutineScope set by create, in which the collection is launched.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;

    public PostReplyFlowCollector(VerticalCommentBottomSheet sheet, Continuation<? super PostReplyFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        // onEach is applied before launchIn, so every reply result emitted during the collection
        // reaches the sheet's handler.
        FlowKt.launchIn(FlowKt.onEach(VerticalCommentBottomSheet.getPostReplyFlow(this.sheet), new PostReplyCollector(this.sheet, (Continuation)null)), coroutineScope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PostReplyFlowCollector created = new PostReplyFlowCollector(this.sheet, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PostReplyFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
