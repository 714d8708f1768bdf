/*
 * Starts loading the replies to one comment in the scope this lambda is invoked with. invoke makes
 * a fresh copy through create, which stores the scope, and runs invokeSuspend on that copy.
 * invokeSuspend requests a flow from VerticalCommentBottomSheet.replyListFlow using the sheet and
 * comment only. It passes that flow and a new ReplyListSink, which carries the sheet, comment and
 * position, to FlowKt.e, and passes that result with the scope to FlowKt.d. The method returns
 * Unit.INSTANCE without suspending.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalCommentBottomSheet;
import app.comment.CommentInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/* compiled from: VerticalCommentBottomSheet.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$getReplyList$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReplyListFlow extends SuspendLambda implements Function2 {
    // Set by create and cast to CoroutineScope in invokeSuspend.
    public Object scope;
    public final CommentInfo $comment;
    // Not used to request the flow; it is passed through to the sink so the handler knows where
    // the comment sits.
    public final int $position;
    public final VerticalCommentBottomSheet sheet;

    public ReplyListFlow(VerticalCommentBottomSheet verticalCommentBottomSheet, CommentInfo commentInfo, int i, Continuation<? super ReplyListFlow> continuation) {
        super(2, (Continuation) continuation);
        this.sheet = verticalCommentBottomSheet;
        this.$comment = commentInfo;
        this.$position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The comment, position and sheet are copied into each new instance, so every start sees
        // the values captured at construction.
        ReplyListFlow replyListFlow = new ReplyListFlow(this.sheet, this.$comment, this.$position, (Continuation) continuation);
        replyListFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) replyListFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a CoroutineScope fails this cast before anything is
        // requested.
        return ((ReplyListFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed incoming result, so no flow is requested.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // Example: a ReplyListFlow built with position 3 requests replies for its comment without
        // the 3, and the sink later passes 3 along with that same comment to handleReplyList.
        FlowKt.d(FlowKt.e(VerticalCommentBottomSheet.replyListFlow(this.sheet, this.$comment), new ReplyListSink(this.sheet, this.$comment, this.$position, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
