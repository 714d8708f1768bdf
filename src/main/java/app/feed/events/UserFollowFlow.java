/*
 * Gets a follow flow for one user from FeedFragment.access$userFollow and collects it in the scope
 * this lambda runs in. invokeSuspend reads the scope from L$0 and passes the captured user id to
 * get the flow. It attaches a UserFollowCollector carrying the id, text view and progress bar
 * through onEach and launches it with launchIn. The lambda returns right away, and states reach
 * the handler as the flow emits them.
 */
package app.feed.events;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.miriria.feed.FeedFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$userFollow$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class UserFollowFlow extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final TextView $followText;
    public final ProgressBar $progressBar;
    public final String $userId;
    public Object L$0;
    public final FeedFragment this$0;

    public UserFollowFlow(FeedFragment feedFragment, String userId, TextView textView, ProgressBar progressBar, Continuation<? super UserFollowFlow> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedFragment;
        this.$userId = userId;
        this.$followText = textView;
        this.$progressBar = progressBar;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the id and both views so the new instance can pass them on to the collector it
        // builds.
        UserFollowFlow flow = new UserFollowFlow(this.this$0, this.$userId, this.$followText, this.$progressBar, (Continuation) continuation);
        flow.L$0 = value;
        return (Continuation<Unit>) (Continuation) flow;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserFollowFlow) (Object) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // The collector is a template with a null continuation; the Job from launchIn is not kept,
        // so collection ends with the flow or the scope.
        FlowKt.launchIn(FlowKt.onEach(FeedFragment.access$userFollow(this.this$0, this.$userId), new UserFollowCollector(this.this$0, this.$userId, this.$followText, this.$progressBar, null)), coroutineScope);
        return Unit.INSTANCE;
    }
}
