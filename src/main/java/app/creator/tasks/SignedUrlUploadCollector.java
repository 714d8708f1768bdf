/*
 * Forwards each ResponseState from the signed-URL upload flow to PostVideoFragment's
 * handleUploadVideoOnSignedUrlResponse accessor. onEach calls invoke for each value. invoke builds
 * a new instance through create with the fragment and the value stored in state, and invokeSuspend
 * casts state and calls the handler once.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.state.ResponseState;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$uploadVideoOnSignedUrl$1$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SignedUrlUploadCollector extends SuspendLambda implements Function2<ResponseState, Continuation<? super Unit>, Object> {
   // Null on the template instance. Only the copies made by create carry a value.
   public Object state;
   public final PostVideoFragment fragment;

   public SignedUrlUploadCollector(PostVideoFragment fragment, Continuation<? super SignedUrlUploadCollector> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result, so the response handler runs only on success.
      ResultKt.throwOnFailure(result);
      ResponseState it = (ResponseState) this.state;
      PostVideoFragment.access$handleUploadVideoOnSignedUrlResponse(this.fragment, it);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SignedUrlUploadCollector collector = new SignedUrlUploadCollector(this.fragment, (Continuation) completion);
      collector.state = value;
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(ResponseState value, Continuation<? super Unit> completion) {
      return ((SignedUrlUploadCollector) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
