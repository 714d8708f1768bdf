/*
 * Handles a ReplyListResult from the reply list flow. create binds the argument to a fresh copy,
 * and invokeSuspend on that copy passes it to VerticalCommentBottomSheet.handleReplyList with the
 * captured sheet, comment and position. ReplyListFlow creates this sink with a null completion and
 * the same comment and position it was built with.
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
import app.result2.ReplyListResult;

/* compiled from: VerticalCommentBottomSheet.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$getReplyList$1$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class ReplyListSink extends SuspendLambda implements Function2 {
    // The same CommentInfo reference that ReplyListFlow used to request the replies.
    public final CommentInfo $comment;
    // Passed through unchanged to handleReplyList.
    public final int $position;
    // Holds the argument bound by create and is cast to ReplyListResult in invokeSuspend.
    public Object value;
    public final VerticalCommentBottomSheet sheet;

    public ReplyListSink(VerticalCommentBottomSheet verticalCommentBottomSheet, CommentInfo commentInfo, int i, Continuation<? super ReplyListSink> continuation) {
        super(2, (Continuation) continuation);
        this.sheet = verticalCommentBottomSheet;
        this.$comment = commentInfo;
        this.$position = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a fresh copy carrying the sheet, comment and position, so each result is
        // handled with the values captured at construction.
        ReplyListSink replyListSink = new ReplyListSink(this.sheet, this.$comment, this.$position, (Continuation) continuation);
        replyListSink.value = obj;
        return (Continuation<Unit>) (Continuation) replyListSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null argument passes the cast and reaches the handler as null, while any other type
        // throws a ClassCastException.
        return ((ReplyListSink) (Object) create((ReplyListResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the handler runs.
        ResultKt.throwOnFailure(obj);
        ReplyListResult value = (ReplyListResult) this.value;
        // The argument order here is the sheet, then the result, comment and position.
        VerticalCommentBottomSheet.handleReplyList(this.sheet, value, this.$comment, this.$position);
        return Unit.INSTANCE;
    }
}
