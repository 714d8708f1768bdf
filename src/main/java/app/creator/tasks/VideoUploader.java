/*
 * Starts the fragment's video upload flow and collects it in the CoroutineScope that invoke passes
 * in. create stores that scope in a fresh instance. invokeSuspend attaches VideoUploadCollector
 * through onEach and launches collection with launchIn, returning Unit without waiting. The
 * fragment is the only input, so every run asks uploadVideo for the flow in the same way.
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
   c = "com.miriria.creator.ui.square.PostVideoFragment$uploadVideo$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class VideoUploader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   // Filled by create. A null here would reach launchIn unchecked.
   public Object scope;
   public final PostVideoFragment fragment;

   public VideoUploader(PostVideoFragment fragment, Continuation<? super VideoUploader> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      VideoUploader uploader = new VideoUploader(this.fragment, (Continuation) completion);
      uploader.scope = value;
      return (Continuation) uploader;
   }

   @Override
   public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
      return ((VideoUploader) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      CoroutineScope launchScope = (CoroutineScope) this.scope;
      Flow flow = FlowKt.onEach(PostVideoFragment.access$uploadVideo(this.fragment), new VideoUploadCollector(this.fragment, null));
      // The returned Job is not kept, so the upload collection stops only when launchScope is
      // cancelled.
      FlowKt.launchIn(flow, launchScope);
      return Unit.INSTANCE;
   }
}
