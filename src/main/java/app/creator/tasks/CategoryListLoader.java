/*
 * Launches collection of the fragment's category-list flow for a query, page and page size fixed
 * at construction. invoke copies those three values and the fragment into a new instance, with the
 * CoroutineScope stored in scope. invokeSuspend wires in CategoryListCollector through onEach,
 * then launchIn starts collecting in that scope. The method returns Unit without waiting, and
 * results arrive later as one handleCategoryList call per emitted state.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import async.CoroutineScope;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$getCategoryList$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CategoryListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final PostVideoFragment fragment;
   // query, page and pageSize go unchanged, in that order, to the getCategoryList accessor.
   // Nothing here checks them for null or range.
   public final String query;
   public final int page;
   public final int pageSize;

   public CategoryListLoader(PostVideoFragment fragment, String query, int page, int pageSize, Continuation<? super CategoryListLoader> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.query = query;
      this.page = page;
      this.pageSize = pageSize;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      CategoryListLoader loader = new CategoryListLoader(this.fragment, this.query, this.page, this.pageSize, (Continuation) completion);
      loader.scope = value;
      return (Continuation) loader;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((CategoryListLoader) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // The scope comes from create. Running invokeSuspend on an instance that create did not
      // build would hand launchIn a null scope.
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      Flow flow = FlowKt.onEach(PostVideoFragment.access$getCategoryList(this.fragment, this.query, this.page, this.pageSize), new CategoryListCollector(this.fragment, null));
      // The Job is dropped, so cancelling launchScope is the only shown way to stop collection.
      FlowKt.launchIn(flow, launchScope);
      return Unit.INSTANCE;
   }
}
