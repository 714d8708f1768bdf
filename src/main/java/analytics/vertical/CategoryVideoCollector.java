/*
 * Forwards each WidgetDataResult from the activity's category-video flow to
 * TimelineVerticalActivity.onCategoryVideoResult. One instance serves as the onEach template in
 * CategoryVideoFlowCollector. For each emission, invoke makes a fresh copy through create and
 * stores the result in scope. invokeSuspend then delivers it and returns Unit with no suspension.
 */
package analytics.vertical;

import com.miriria.feed.vertical.TimelineVerticalActivity;
import app.result2.WidgetDataResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.vertical.TimelineVerticalActivity$getCategoryVideo$1$1", f = "TimelineVerticalActivity.kt", l = {}, m = "invokeSuspend")
public final class CategoryVideoCollector extends SuspendLambda implements Function2 {
    // The emitted result for this copy, stored untyped and cast to WidgetDataResult only when it
    // is delivered.
    public Object scope;
    public final TimelineVerticalActivity activity;

    public CategoryVideoCollector(TimelineVerticalActivity activity, Continuation<? super CategoryVideoCollector> completion) {
        super(2, (Continuation) completion);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failure passed on resume, so the handler is skipped in that case.
        ResultKt.throwOnFailure(result);
        TimelineVerticalActivity.onCategoryVideoResult(this.activity, (WidgetDataResult)this.scope);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CategoryVideoCollector created = new CategoryVideoCollector(this.activity, (Continuation)completion);
        created.scope = value;
        return (Continuation)created;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Casting here makes a value of another type fail before any copy is built.
        return ((CategoryVideoCollector)this.create((WidgetDataResult)value, (Continuation)completion))
            .invokeSuspend(Unit.INSTANCE);
    }
}
