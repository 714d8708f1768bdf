/*
 * Hands each PostCommentResult from the sheet's post-reply flow to
 * VerticalCommentBottomSheet.onPostCommentResult, the same handler that PostCommentCollector uses.
 * PostReplyFlowCollector registers one instance with onEach. For each emission, invoke makes a
 * copy through create with the result in scope, and invokeSuspend delivers it.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalCommentBottomSheet;
import app.result2.PostCommentResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$postReply$1$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class PostReplyCollector extends SuspendLambda implements Function2 {
    // The result carried by this copy. It is null on the template given to onEach.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;

    public PostReplyCollector(VerticalCommentBottomSheet sheet, Continuation<? super PostReplyCollector> completion) {
        super(2, (Continuation) completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before anything is delivered.
        ResultKt.throwOnFailure(result);
        // Replies and comments share one result type and one handler, so any change to
        // onPostCommentResult affects both paths.
        VerticalCommentBottomSheet.onPostCommentResult(this.sheet, (PostCommentResult)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PostReplyCollector created = new PostReplyCollector(this.sheet, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PostReplyCollector)this.create((PostCommentResult)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
