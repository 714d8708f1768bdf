/*
 * Launches collection of the fragment's category-list flow for one category and page in a supplied
 * CoroutineScope. Through create, invoke(scope, continuation) makes a new instance that carries
 * the fragment, category, page and page size, with the scope stored in L$0. invokeSuspend gets the
 * flow from getCategoryListFlow and attaches a GetCategoryListCollector with onEach, so each
 * emitted state goes to the fragment's handler. It then launches the flow in the scope without
 * waiting for any value.
 */
package app.vertical.tasks;

import com.miriria.creator.ui.vertical.VerticalPostVideoFragment;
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

@DebugMetadata(c = "com.miriria.creator.ui.vertical.VerticalPostVideoFragment$getCategoryList$1", f = "VerticalPostVideoFragment.kt", l = {}, m = "invokeSuspend")
public final class GetCategoryListCoroutine extends SuspendLambda implements Function2 {
     // scope handed over in create
     public Object L$0;

     public final VerticalPostVideoFragment this$0;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Every captured argument is passed to the new instance, because only that instance runs
        // invokeSuspend.
        GetCategoryListCoroutine coroutine = new GetCategoryListCoroutine(this.this$0, this.$category, this.$page, this.$pageSize, (Continuation) completion);
        coroutine.L$0 = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((GetCategoryListCoroutine) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE);
    }

    public GetCategoryListCoroutine(final VerticalPostVideoFragment fragment,
                                    final String $category,
                                    final int page,
                                    final int pageSize, final Continuation<? super GetCategoryListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = fragment;
        this.$category = $category;
        this.$page = page;
        this.$pageSize = pageSize;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The scope put in L$0 by create; collection lives as long as this scope or until the flow
        // ends.
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // A null continuation is enough for the collector, since onEach invokes it as a function
        // and invoke creates a properly bound instance per value.
        final Flow collector = FlowKt.onEach(VerticalPostVideoFragment.getCategoryListFlow(this.this$0, this.$category, this.$page, this.$pageSize), new GetCategoryListCollector(this.this$0, null));
        // Starts a child job and returns at once. The Job is not kept, so only cancelling the
        // scope stops the collection early.
        FlowKt.launchIn(collector, coroutineScope);
        return Unit.INSTANCE;
    }

    // Category name passed as-is to getCategoryListFlow, together with page and pageSize.
    public final String $category;
    public final int $page;
    public final int $pageSize;
}
