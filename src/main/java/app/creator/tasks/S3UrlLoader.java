/*
 * Asks the fragment's getS3Url accessor for a flow using a key and ttl fixed at construction, then
 * collects that flow in the given CoroutineScope. onEach hands each S3UrlState to S3UrlCollector,
 * which calls handleS3Url. launchIn starts the collection without invokeSuspend waiting for it.
 * create copies key and ttl, so each run makes the same request.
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
   c = "com.miriria.creator.ui.square.PostVideoFragment$getS3Url$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class S3UrlLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final PostVideoFragment fragment;
   // key and ttl are passed unchanged to getS3Url. Nothing here checks key for null or ttl for
   // zero or negative values.
   public final String key;
   public final int ttl;

   public S3UrlLoader(PostVideoFragment fragment, String key, int ttl, Continuation<? super S3UrlLoader> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.key = key;
      this.ttl = ttl;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      S3UrlLoader loader = new S3UrlLoader(this.fragment, this.key, this.ttl, (Continuation) completion);
      loader.scope = value;
      return (Continuation) loader;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((S3UrlLoader) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // Set by create. Collection runs on a coroutine of this scope and is cancelled with it.
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      Flow flow = FlowKt.onEach(PostVideoFragment.access$getS3Url(this.fragment, this.key, this.ttl), new S3UrlCollector(this.fragment, null));
      // The Job is dropped, so nothing here can cancel this collection on its own.
      FlowKt.launchIn(flow, launchScope);
      return Unit.INSTANCE;
   }
}
