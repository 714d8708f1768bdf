/*
 * Handles a MetaIdsResult from the meta-ids flow. create binds the argument to a fresh copy, and
 * invokeSuspend on that copy passes it with the captured fragment to
 * VerticalFeedFragment.handleMetaIds. MetaIdsFlow creates this sink with a null completion.
 */
package analytics.vertical;

import com.miriria.feed.vertical.VerticalFeedFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.result2.MetaIdsResult;

/* compiled from: VerticalFeedFragment.kt */
@DebugMetadata(c = "com.miriria.feed.vertical.VerticalFeedFragment$getMetaIds$1$1", f = "VerticalFeedFragment.kt", l = {}, m = "invokeSuspend")
public final class MetaIdsSink extends SuspendLambda implements Function2 {
    // Holds the argument bound by create and is read as a MetaIdsResult.
    public Object value;
    public final VerticalFeedFragment fragment;

    public MetaIdsSink(VerticalFeedFragment verticalFeedFragment, Continuation<? super MetaIdsSink> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = verticalFeedFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A fresh instance per call keeps the value of each result apart.
        MetaIdsSink metaIdsSink = new MetaIdsSink(this.fragment, (Continuation) continuation);
        metaIdsSink.value = obj;
        return (Continuation<Unit>) (Continuation) metaIdsSink;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A null argument passes the cast and reaches the handler as null, while any other type
        // fails here.
        return ((MetaIdsSink) (Object) create((MetaIdsResult) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown, and the handler is not called.
        ResultKt.throwOnFailure(obj);
        MetaIdsResult value = (MetaIdsResult) this.value;
        // The static handler takes the fragment explicitly, and its return value is ignored.
        VerticalFeedFragment.handleMetaIds(this.fragment, value);
        return Unit.INSTANCE;
    }
}
