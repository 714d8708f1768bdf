/*
 * Sends each CategoryListState emitted by the fragment's category-list flow to
 * VerticalPostVideoFragment.handleCategoryListState. invoke(state, continuation) first uses create
 * to make a new instance that stores the state in L$0. It then calls invokeSuspend on that
 * instance straight away, so a state is never held across emissions.
 */
package app.vertical.tasks;

import app.state.CategoryListState;
import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getCategoryList$1$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetCategoryListCollector extends SuspendLambda implements Function2 {
     // emitted state handed over in create
     public Object L$0;

     // Fragment whose handler receives each state; every instance from create shares it.
     public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        GetCategoryListCollector collector = new GetCategoryListCollector(this.this$0, (Continuation) completion);
        // Must be set before invokeSuspend, which casts this field back to CategoryListState.
        collector.L$0 = value;
        return (Continuation<Unit>) (Continuation) collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Passing a value that is not a CategoryListState fails here with ClassCastException.
        return ((GetCategoryListCollector) (Object) create((CategoryListState) p1,
                (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public GetCategoryListCollector(final VerticalPostVideoFragment fragment,
                                    final Continuation<? super GetCategoryListCollector> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // The result is discarded; nothing in the body suspends, so it finishes by returning Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A Result failure passed as the resume value is rethrown before the handler is called.
        ResultKt.throwOnFailure(result);
        final CategoryListState categoryListState = (CategoryListState) this.L$0;
        VerticalPostVideoFragment.handleCategoryListState(this.this$0, categoryListState);
        return Unit.INSTANCE;
    }
}
