/*
 * Delivers each ReplyListResult from the comment sheet's reply-list flow to
 * VerticalCommentBottomSheet.onReplyListResult. InitVariableFlowCollector registers one instance
 * with onEach. For each emission, invoke creates a copy via create that holds the sheet and the
 * result in scope. invokeSuspend then passes the result on and returns Unit.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalCommentBottomSheet;
import app.result2.ReplyListResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$initVariable$2$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class InitVariableEventCollector extends SuspendLambda implements Function2 {
    // The result for this copy. It remains null on the template, which is used only to create
    // copies.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;

    public InitVariableEventCollector(VerticalCommentBottomSheet sheet, Continuation<? super InitVariableEventCollector> completion) {
        super(2, (Continuation) completion);
        this.sheet = sheet;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed resume value before the result is handled.
        ResultKt.throwOnFailure(result);
        VerticalCommentBottomSheet.onReplyListResult(this.sheet, (ReplyListResult)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        InitVariableEventCollector created = new InitVariableEventCollector(this.sheet, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Reading the emission as ReplyListResult makes any other type fail before the handler is
        // reached.
        return ((InitVariableEventCollector)this.create((ReplyListResult)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
