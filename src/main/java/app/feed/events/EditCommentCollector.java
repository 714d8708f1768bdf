/*
 * Forwards each EditCommentResult from the edit-comment flow to
 * EditCommentActivity.onEditCommentResult. For every emission, onEach calls invoke, which makes a
 * copy through create with the emission in L$0. invokeSuspend on that copy reads the emission
 * back, calls the handler and completes at once.
 */
package app.feed.events;

import app.result2.EditCommentResult;
import com.miriria.feed.EditCommentActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Inner continuation that forwards each <code>EditCommentResult</code> emission
 * to <code>EditCommentActivity.onEditCommentResult</code>.
 * Wrapper logic only; the handler body lives in <code>EditCommentActivity</code>.
 */
@DebugMetadata(c = "com.miriria.feed.EditCommentActivity$editComment$1$1", f = "EditCommentActivity.kt", l = {}, m = "invokeSuspend")
public final class EditCommentCollector extends SuspendLambda implements Function2 {
    // create sets this to the current emission. It stays null on the instance given to onEach,
    // whose only job in invoke is to make copies.
    public Object L$0;
    public final EditCommentActivity activity;

    public EditCommentCollector(EditCommentActivity activity, Continuation<? super EditCommentCollector> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        var continuation = new EditCommentCollector(activity, (Continuation<? super EditCommentCollector>) completion);
        continuation.L$0 = receiver;
        return (Continuation<Unit>) (Continuation) continuation;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        // Casting to EditCommentResult throws ClassCastException if the flow emits some other
        // type.
        return ((EditCommentCollector) (Object) create((EditCommentResult) result, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure held in result; the Unit.INSTANCE supplied by invoke passes through.
        ResultKt.throwOnFailure(result);

        var editResult = (EditCommentResult) L$0;
        var activity2 = activity;
        // No try/catch surrounds the handler, so an exception from onEditCommentResult leaves
        // onEach and ends up in the launched collection.
        EditCommentActivity.onEditCommentResult(activity2, editResult);
        return Unit.INSTANCE;
    }
}
