/*
 * Starts collecting the fragment's all-users flow for the page and page size given at
 * construction. invoke binds a fresh copy to the CoroutineScope through create. invokeSuspend then
 * attaches AllUsersCollector with onEach, starts collection in that scope with launchIn and
 * returns at once. Each emitted TagFriendListState reaches the fragment's handler on a coroutine
 * of that scope, and collection ends when the scope is cancelled.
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
   c = "com.miriria.creator.ui.square.PostVideoFragment$getAllUsers$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllUsersLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final PostVideoFragment fragment;
   // page and pageSize go unchanged to the getAllUsers accessor, and create copies them, so every
   // run asks for the same page.
   public final int page;
   public final int pageSize;

   public AllUsersLoader(PostVideoFragment fragment, int page, int pageSize, Continuation<? super AllUsersLoader> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.page = page;
      this.pageSize = pageSize;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AllUsersLoader loader = new AllUsersLoader(this.fragment, this.page, this.pageSize, (Continuation) completion);
      loader.scope = value;
      return (Continuation) loader;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((AllUsersLoader) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      Flow flow = FlowKt.onEach(PostVideoFragment.access$getAllUsers(this.fragment, this.page, this.pageSize), new AllUsersCollector(this.fragment, null));
      // The Job returned by launchIn is not kept, so cancelling launchScope is the only shown way
      // to stop this collection.
      FlowKt.launchIn(flow, launchScope);
      return Unit.INSTANCE;
   }
}
