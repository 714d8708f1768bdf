/*
 * Passes the captured event request to FeedFragment.access$getUserEvent and collects the flow it
 * returns in the scope this lambda runs in. create copies the request into a fresh instance along
 * with the scope in L$0. invokeSuspend attaches a UserEventCollector with onEach, starts
 * collection with launchIn and returns at once.
 */
package app.feed.events;

import com.miriria.feed.FeedFragment;
import app.video.VideoEventByUserReq;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$userEvent$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class UserEventFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Captured at construction and reused unchanged by every copy that create makes.
    public final VideoEventByUserReq $event;
    public Object L$0;
    public final FeedFragment this$0;

    public UserEventFlow(FeedFragment feedFragment, VideoEventByUserReq videoEventByUserReq, Continuation<? super UserEventFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedFragment;
        this.$event = videoEventByUserReq;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UserEventFlow flow = new UserEventFlow(this.this$0, this.$event, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserEventFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Only the fragment goes to the collector; the request is not passed on, and the Job from
        // launchIn is not kept.
        FlowKt.launchIn(FlowKt.onEach(FeedFragment.access$getUserEvent(this.this$0, this.$event), new UserEventCollector(this.this$0, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
