/*
 * Runs once for every value the FeedFragment user-event flow emits and passes each UserEventResult
 * to FeedFragment.access$handleUserEvent. create copies the fragment into a fresh instance that
 * holds the value in L$0. invoke runs that copy's invokeSuspend, which finishes in one pass
 * without suspending.
 */
package app.feed.events;

import com.miriria.feed.FeedFragment;
import app.result2.UserEventResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$userEvent$1$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class UserEventCollector extends SuspendLambda implements Function2<UserEventResult, Continuation<? super Unit>, Object> {
    // Left null on the template instance and set on each copy by create to the emitted result.
    public Object L$0;
    public final FeedFragment this$0;

    public UserEventCollector(FeedFragment feedFragment, Continuation<? super UserEventCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UserEventCollector collector = new UserEventCollector(this.this$0, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserEventCollector) (Object) create((UserEventResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Throws only when resumed with a failed Result; the Unit passed by invoke is not one.
        ResultKt.throwOnFailure(result);
        FeedFragment.access$handleUserEvent(this.this$0, (UserEventResult) this.L$0);
        return Unit.INSTANCE;
    }
}
