/*
 * Runs once for every value the FeedFragment meta-ids flow emits and passes each MetaIdsResult to
 * FeedFragment.access$handleMetaIds. create copies the template instance, built with a null
 * continuation, for every value. The copy keeps the value in L$0, and invoke runs its
 * invokeSuspend once to completion.
 */
package app.feed.events;

import com.miriria.feed.FeedFragment;
import app.result2.MetaIdsResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.feed.FeedFragment$getMetaIds$1$1", f = "FeedFragment.kt", l = {}, m = "invokeSuspend")
public final class MetaIdsCollector extends SuspendLambda implements Function2<MetaIdsResult, Continuation<? super Unit>, Object> {
    // Set only by create; holds the one MetaIdsResult this instance handles.
    public Object L$0;
    public final FeedFragment this$0;

    public MetaIdsCollector(FeedFragment feedFragment, Continuation<? super MetaIdsCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = feedFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        MetaIdsCollector collector = new MetaIdsCollector(this.this$0, (Continuation) continuation);
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((MetaIdsCollector) (Object) create((MetaIdsResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke passes Unit, which is not a failed Result, so this does not throw on that path
        // and the handler then runs.
        ResultKt.throwOnFailure(result);
        FeedFragment.access$handleMetaIds(this.this$0, (MetaIdsResult) this.L$0);
        return Unit.INSTANCE;
    }
}
