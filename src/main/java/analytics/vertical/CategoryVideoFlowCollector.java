/*
 * Starts collecting category videos for one category string. When run with a CoroutineScope,
 * invokeSuspend asks TimelineVerticalActivity.getCategoryVideoFlow for a flow. It chains a
 * CategoryVideoCollector with onEach, so each result reaches the activity, and launches the chain
 * in the scope. The method returns right after launching, while collection continues in its own
 * coroutine until the flow ends or the scope is cancelled.
 */
package analytics.vertical;

import com.miriria.feed.vertical.TimelineVerticalActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getCategoryVideo$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class CategoryVideoFlowCollector extends SuspendLambda implements Function2 {
    // The CoroutineScope supplied by create, in which launchIn starts the collection.
    public Object scope;
    public final TimelineVerticalActivity activity;
    // Passed unchanged to getCategoryVideoFlow and copied by create. It is not inspected here, so
    // an empty value goes through as is.
    public final String category;

    public CategoryVideoFlowCollector(TimelineVerticalActivity activity, String category, Continuation<? super CategoryVideoFlowCollector> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
        this.category = category;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope)this.scope;
        Flow videoFlow = TimelineVerticalActivity.getCategoryVideoFlow(this.activity, this.category);
        // A null flow means nothing is launched and no result is delivered for this category.
        if (videoFlow != null) {
            Flow eachFlow = FlowKt.onEach(videoFlow, new CategoryVideoCollector(this.activity, (Continuation)null));
            if (eachFlow != null) {
                FlowKt.launchIn(eachFlow, coroutineScope);
            }
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each invocation gets its own instance, so scope is never shared between runs.
        CategoryVideoFlowCollector created = new CategoryVideoFlowCollector(this.activity, this.category, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CategoryVideoFlowCollector)this.create((CoroutineScope)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
