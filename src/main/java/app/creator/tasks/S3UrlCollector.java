/*
 * Forwards each S3UrlState emitted by the S3 URL flow to PostVideoFragment's handleS3Url accessor.
 * create builds a fresh instance for every value, holding the fragment and the value in state.
 * invoke runs invokeSuspend on that instance, which calls the handler once.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.state.S3UrlState;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$getS3Url$1$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class S3UrlCollector extends SuspendLambda implements Function2<S3UrlState, Continuation<? super Unit>, Object> {
   // Set only by create, so the template passed to onEach keeps it null.
   public Object state;
   public final PostVideoFragment fragment;

   public S3UrlCollector(PostVideoFragment fragment, Continuation<? super S3UrlCollector> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before the handler is reached.
      ResultKt.throwOnFailure(result);
      S3UrlState it = (S3UrlState) this.state;
      PostVideoFragment.access$handleS3Url(this.fragment, it);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      S3UrlCollector collector = new S3UrlCollector(this.fragment, (Continuation) completion);
      collector.state = value;
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(S3UrlState value, Continuation<? super Unit> completion) {
      return ((S3UrlCollector) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
