/*
 * Runs once for every value a follow flow emits. Each UserFollowState is passed to
 * FeedFragment.access$handleUserFollow with the captured user id, follow text view and progress
 * bar. create copies all four captured values into a fresh instance that holds the state in L$0.
 * invoke then runs that copy's invokeSuspend once to completion.
 */
package app.feed.events;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.miriria.feed.FeedFragment;
import app.result4.UserFollowState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$userFollow$1$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class UserFollowCollector extends SuspendLambda implements Function2<UserFollowState, Continuation<? super Unit>, Object> {
    // The views are captured when the flow is set up, and the same view instances reach the
    // handler for every emitted state.
    public final TextView $followText;
    public final ProgressBar $progressBar;
    public final String $userId;
    public Object L$0;
    public final FeedFragment this$0;

    public UserFollowCollector(FeedFragment feedFragment, String userId, TextView textView, ProgressBar progressBar, Continuation<? super UserFollowCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedFragment;
        this.$userId = userId;
        this.$followText = textView;
        this.$progressBar = progressBar;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        UserFollowCollector collector = new UserFollowCollector(this.this$0, this.$userId, this.$followText, this.$progressBar, (Continuation) continuation);
        // The state is stored on the copy, not on the template, so successive states never
        // overwrite each other.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserFollowCollector) (Object) create((UserFollowState) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The Unit from invoke is not a failed Result, so this does not throw on that path.
        ResultKt.throwOnFailure(result);
        FeedFragment.access$handleUserFollow(this.this$0, (UserFollowState) this.L$0, this.$userId, this.$followText, this.$progressBar);
        return Unit.INSTANCE;
    }
}
