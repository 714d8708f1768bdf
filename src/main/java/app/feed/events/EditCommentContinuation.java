/*
 * Starts a comment edit in a given CoroutineScope. It captures nothing but the activity, and
 * getEditCommentFlow is called with the activity alone, so the flow's input comes entirely from
 * it. The flow gets an EditCommentCollector through onEach and is launched in the scope stored in
 * L$0 by create.
 */
package app.feed.events;

import com.miriria.feed.EditCommentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Compiler-generated lambda wrapper for `EditCommentActivity.editComment`.
 * Launches the edit comment flow in the given scope and forwards each result to the activity.
 */
@DebugMetadata(c = "com.miriria.feed.EditCommentActivity$editComment$1", f = "EditCommentActivity.kt", l = {}, m = "invokeSuspend")
public final class EditCommentContinuation extends SuspendLambda implements Function2 {
    public Object L$0;
    public final EditCommentActivity activity;

    public EditCommentContinuation(EditCommentActivity activity, Continuation<? super EditCommentContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        // Here the receiver is the scope; because invoke calls create on every run, L$0 is set on
        // the new copy rather than on this object.
        var continuation = new EditCommentContinuation(activity, (Continuation<? super EditCommentContinuation>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((EditCommentContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);

        // Reading L$0 here relies on create having stored the scope first, which invoke
        // guarantees.
        var scope = (CoroutineScope) L$0;

        // launchIn returns immediately. The edit result arrives later through the collector, after
        // this method has already returned Unit.
        FlowKt.launchIn(
                FlowKt.onEach(EditCommentActivity.getEditCommentFlow(activity), new EditCommentCollector(activity, null)),
                scope
        );
        return Unit.INSTANCE;
    }
}
