/*
 * Starts the block-current-user pipeline inside the coroutine scope this lambda is invoked with.
 * invoke makes a fresh copy through create, which stores the scope, and then runs invokeSuspend on
 * that copy. invokeSuspend asks VerticalCommentBottomSheet.blockCurrentUserFlow for a flow for the
 * captured sheet and user id. It passes that flow and a new BlockCurrentUserSink to FlowKt.e, then
 * passes what that returns, together with the scope, to FlowKt.d. The body returns Unit.INSTANCE
 * in one pass unless something throws.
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

/* compiled from: VerticalCommentBottomSheet.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalCommentBottomSheet$blockCurrentUser$1", f = "VerticalCommentBottomSheet.kt", l = {}, m = "invokeSuspend")
public final class BlockCurrentUserFlow extends SuspendLambda implements Function2 {
    // Set only by create and read back as a CoroutineScope in invokeSuspend, so it is still null
    // on an instance built by the constructor alone.
    public Object scope;
    public final VerticalCommentBottomSheet sheet;
    public final String userId;

    public BlockCurrentUserFlow(VerticalCommentBottomSheet verticalCommentBottomSheet, String str, Continuation<? super BlockCurrentUserFlow> continuation) {
        // Arity 2 matches Function2: the scope receiver plus the continuation.
        super(2, (Continuation) continuation);
        this.sheet = verticalCommentBottomSheet;
        this.userId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance is built and the sheet and user id are copied into it, so each start gets
        // its own scope field and this instance is left untouched.
        BlockCurrentUserFlow blockCurrentUserFlow = new BlockCurrentUserFlow(this.sheet, this.userId, (Continuation) continuation);
        blockCurrentUserFlow.scope = obj;
        return (Continuation<Unit>) (Continuation) blockCurrentUserFlow;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A first argument that is not a CoroutineScope fails this cast with a ClassCastException
        // before any flow is requested.
        return ((BlockCurrentUserFlow) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the incoming result is a failure it is rethrown here, and no flow is requested.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // The same sheet and user id go to the flow source and to the sink, so the handler is told
        // which user the result is for.
        FlowKt.d(FlowKt.e(VerticalCommentBottomSheet.blockCurrentUserFlow(this.sheet, this.userId), new BlockCurrentUserSink(this.sheet, this.userId, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
