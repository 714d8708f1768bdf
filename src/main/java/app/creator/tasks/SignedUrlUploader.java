/*
 * Starts the fragment's upload-on-signed-URL flow for an S3UrlInfo request and collects it in the
 * given CoroutineScope. invoke binds a fresh copy to that scope through create. invokeSuspend asks
 * the fragment for the flow, attaches SignedUrlUploadCollector with onEach when a flow comes back,
 * and launches collection with launchIn. Unlike the other loaders here, it tolerates a null flow:
 * nothing is launched and the handler is never called.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.upload.model.S3UrlInfo;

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
   c = "com.miriria.creator.ui.square.PostVideoFragment$uploadVideoOnSignedUrl$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SignedUrlUploader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public Object scope;
   public final PostVideoFragment fragment;
   // Passed unchanged to uploadVideoOnSignedUrl. create copies it into each run.
   public final S3UrlInfo request;

   public SignedUrlUploader(PostVideoFragment fragment, S3UrlInfo request, Continuation<? super SignedUrlUploader> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
      this.request = request;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SignedUrlUploader uploader = new SignedUrlUploader(this.fragment, this.request, (Continuation) completion);
      uploader.scope = value;
      return (Continuation) uploader;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((SignedUrlUploader) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      Flow uploadFlow = PostVideoFragment.access$uploadVideoOnSignedUrl(this.fragment, this.request);
      // A null flow ends the run quietly with Unit, so the caller gets no error and no
      // ResponseState in that case.
      if (uploadFlow != null) {
         Flow flow = FlowKt.onEach(uploadFlow, new SignedUrlUploadCollector(this.fragment, null));
         if (flow != null) {
            FlowKt.launchIn(flow, launchScope);
         }
      }

      return Unit.INSTANCE;
   }
}
