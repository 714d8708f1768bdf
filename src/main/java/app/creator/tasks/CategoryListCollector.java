/*
 * Forwards each CategoryListState emitted by the category-list flow to PostVideoFragment's
 * handleCategoryList accessor. onEach calls invoke for each value. invoke uses create to make a
 * new instance holding the fragment and the value in state, then runs invokeSuspend, which casts
 * state and calls the handler once.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.state.CategoryListState;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$getCategoryList$1$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CategoryListCollector extends SuspendLambda implements Function2<CategoryListState, Continuation<? super Unit>, Object> {
   // create sets this before invokeSuspend runs. The template made with a null completion leaves
   // it null.
   public Object state;
   public final PostVideoFragment fragment;

   public CategoryListCollector(PostVideoFragment fragment, Continuation<? super CategoryListCollector> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result, so the handler only sees successful runs.
      ResultKt.throwOnFailure(result);
      CategoryListState it = (CategoryListState) this.state;
      PostVideoFragment.access$handleCategoryList(this.fragment, it);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      CategoryListCollector collector = new CategoryListCollector(this.fragment, (Continuation) completion);
      collector.state = value;
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(CategoryListState value, Continuation<? super Unit> completion) {
      return ((CategoryListCollector) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
