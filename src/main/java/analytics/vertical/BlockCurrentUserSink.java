/*
 * Handles one block-current-user result per invocation. invoke builds a fresh copy through create,
 * which stores the CommonResult argument in value, and then runs invokeSuspend on that copy.
 * invokeSuspend passes the stored result, the captured sheet and the user id to
 * VerticalCommentBottomSheet.handleBlockCurrentUser. BlockCurrentUserFlow creates this sink with a
 * null completion.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalCommentBottomSheet;
import app.result4.CommonResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/* compiled from: VerticalCommentBottomSheet.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$blockCurrentUser$1$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class BlockCurrentUserSink extends SuspendLambda implements Function2 {
    // The same user id that BlockCurrentUserFlow used to request the flow.
    public final String $userId;
    // Holds the argument bound by create and is read back as a CommonResult in invokeSuspend.
    public Object value;
    public final VerticalCommentBottomSheet sheet;

    public BlockCurrentUserSink(VerticalCommentBottomSheet verticalCommentBottomSheet, String str, Continuation<? super BlockCurrentUserSink> continuation) {
        super(2, (Continuation) continuation);
        this.sheet = verticalCommentBottomSheet;
        this.$userId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a fresh copy, so one result cannot overwrite another result's value on a
        // shared instance.
        BlockCurrentUserSink blockCurrentUserSink = new BlockCurrentUserSink(this.sheet, this.$userId, (Continuation) continuation);
        blockCurrentUserSink.value = obj;
        return (Continuation<Unit>) (Continuation) blockCurrentUserSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null argument passes the cast and reaches the handler as null, while an object of any
        // other type fails here with a ClassCastException.
        return ((BlockCurrentUserSink) (Object) create((CommonResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, before the handler runs.
        ResultKt.throwOnFailure(obj);
        CommonResult value = (CommonResult) this.value;
        // The handler is a static call that takes the sheet explicitly, and its return value is
        // ignored.
        VerticalCommentBottomSheet.handleBlockCurrentUser(this.sheet, value, this.$userId);
        return Unit.INSTANCE;
    }
}
