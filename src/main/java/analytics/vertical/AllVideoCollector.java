/*
 * Forwards each ViewState emitted by the activity's all-video flow to
 * TimelineVerticalActivity.onAllVideoState. AllVideoFlowCollector passes one instance to
 * FlowKt.onEach as a template. For every emission, invoke builds a fresh copy through create and
 * stores the state in its scope field. invokeSuspend then makes the call and returns Unit without
 * suspending.
 */
package analytics.vertical;

import com.miriria.feed.vertical.TimelineVerticalActivity;
import app.state3.ViewState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getAllVideo$1$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class AllVideoCollector extends SuspendLambda implements Function2 {
    // Holds the emitted value this copy was created for. It stays null on the template instance,
    // since only create sets it.
    public Object scope;
    public final TimelineVerticalActivity activity;

    public AllVideoCollector(TimelineVerticalActivity activity, Continuation<? super AllVideoCollector> completion) {
        // The 2 is the lambda's arity: one emitted value plus the continuation, matching
        // Function2.invoke.
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the lambda is resumed with a failed Result, so onAllVideoState is reached
        // only on a normal resume.
        ResultKt.throwOnFailure(result);
        TimelineVerticalActivity.onAllVideoState(this.activity, (ViewState)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        AllVideoCollector created = new AllVideoCollector(this.activity, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The ViewState cast makes a value of any other type fail with ClassCastException before a
        // copy is built.
        return ((AllVideoCollector)this.create((ViewState)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
