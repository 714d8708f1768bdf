/*
 * Receives each TagFriendListState emitted by the all-users flow and forwards it to
 * PostVideoFragment's handleAllUserInfo accessor. The instance built with a null completion acts
 * as a template. For each value, invoke calls create, which copies the fragment into a fresh
 * instance and stores the value in state, then runs invokeSuspend on that copy.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.state.TagFriendListState;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$getAllUsers$1$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class AllUsersCollector extends SuspendLambda implements Function2<TagFriendListState, Continuation<? super Unit>, Object> {
   // Holds the emitted value for one run. Only create sets it, so it stays null on the template
   // instance.
   public Object state;
   public final PostVideoFragment fragment;

   public AllUsersCollector(PostVideoFragment fragment, Continuation<? super AllUsersCollector> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the resumed result carries a failure, so the handler never runs for a failed
      // resume.
      ResultKt.throwOnFailure(result);
      TagFriendListState it = (TagFriendListState) this.state;
      PostVideoFragment.access$handleAllUserInfo(this.fragment, it);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      AllUsersCollector collector = new AllUsersCollector(this.fragment, (Continuation) completion);
      collector.state = value;
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(TagFriendListState value, Continuation<? super Unit> completion) {
      // Each call builds a new instance, so repeated emissions never share the state field.
      return ((AllUsersCollector) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
