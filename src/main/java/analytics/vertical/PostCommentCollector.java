/*
 * Hands each PostCommentResult emitted by the sheet's post-comment flow to
 * VerticalCommentBottomSheet.onPostCommentResult. PostCommentFlowCollector passes one instance to
 * onEach. For each emission, invoke copies it through create with the result in scope.
 * invokeSuspend then delivers the result and returns Unit.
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

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$postComment$1$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class PostCommentCollector extends SuspendLambda implements Function2 {
    // The result carried by this copy. The template given to onEach leaves it null.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;

    public PostCommentCollector(VerticalCommentBottomSheet sheet, Continuation<? super PostCommentCollector> completion) {
        super(2, (Continuation) completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, so the handler sees only normal resumes.
        ResultKt.throwOnFailure(result);
        // PostReplyCollector calls this same handler, so post results and reply results take one
        // path.
        VerticalCommentBottomSheet.onPostCommentResult(this.sheet, (PostCommentResult)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PostCommentCollector created = new PostCommentCollector(this.sheet, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PostCommentCollector)this.create((PostCommentResult)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
