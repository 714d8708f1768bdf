/*
 * Routes each AutoSuggestionState emitted by the hashtag-challenge flow to
 * VerticalPostVideoFragment.handleHashtagChallengeState, together with the hashtag the lookup was
 * made for. invoke(state, continuation) calls create, which makes a new instance with the same
 * fragment and hashtag and puts the state in L$0. invokeSuspend is then run on that instance, so
 * every emission is handled by its own instance.
 */
package app.vertical.tasks;

import app.state.AutoSuggestionState;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getHashtagChallenge$1$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetHashtagChallengeCollector extends SuspendLambda implements Function2 {
    // emitted state handed over in create
    public Object L$0;
    public final VerticalPostVideoFragment this$0;
    // Hashtag passed to the handler with every state. It does not change between emissions.
    public final String $hashtag;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The hashtag must be copied here as well as the fragment, or the handler would get null
        // for it.
        GetHashtagChallengeCollector collector = new GetHashtagChallengeCollector(this.this$0, this.$hashtag, (Continuation) completion);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A non-AutoSuggestionState first argument throws ClassCastException in this cast.
        return ((GetHashtagChallengeCollector) (Object) create((AutoSuggestionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetHashtagChallengeCollector(final VerticalPostVideoFragment this$0,
                                        final String $hashtag, final Continuation<? super GetHashtagChallengeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = this$0;
        this.$hashtag = $hashtag;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is ignored; the body never suspends and ends by returning Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a Result failure.
        ResultKt.throwOnFailure(result);
        final AutoSuggestionState autoSuggestionState = (AutoSuggestionState) this.L$0;
        // The state and the captured hashtag go to the handler together, so the handler can tell
        // which hashtag the state belongs to.
        VerticalPostVideoFragment.handleHashtagChallengeState(this.this$0, autoSuggestionState, $hashtag);
        return Unit.INSTANCE;
    }
}
