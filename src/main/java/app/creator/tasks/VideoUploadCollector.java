/*
 * Forwards each UploadVideoState from the video upload flow to PostVideoFragment's
 * handleUploadVideoResponse accessor. invoke has create build a new instance holding the fragment
 * and the emitted value in state, then runs invokeSuspend on it. invokeSuspend rethrows a failed
 * resume result and otherwise calls the handler once.
 */
package app.creator.tasks;

import com.miriria.creator.ui.square.PostVideoFragment;

import app.state.UploadVideoState;

import coroutines.Continuation;

import functions.Function2;

import internal.DebugMetadata;
import internal.SuspendLambda;

import app.coroutine.intrinsics.IntrinsicsKt;

import stdlib.ResultKt;
import stdlib.Unit;

@DebugMetadata(
   c = "com.miriria.creator.ui.square.PostVideoFragment$uploadVideo$1$1",
   f = "PostVideoFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class VideoUploadCollector extends SuspendLambda implements Function2<UploadVideoState, Continuation<? super Unit>, Object> {
   // Set only by create, so the template built with a null completion keeps it null.
   public Object state;
   public final PostVideoFragment fragment;

   public VideoUploadCollector(PostVideoFragment fragment, Continuation<? super VideoUploadCollector> completion) {
      super(2, (Continuation) completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      UploadVideoState it = (UploadVideoState) this.state;
      PostVideoFragment.access$handleUploadVideoResponse(this.fragment, it);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      VideoUploadCollector collector = new VideoUploadCollector(this.fragment, (Continuation) completion);
      collector.state = value;
      return (Continuation) collector;
   }

   @Override
   public final Object invoke(UploadVideoState value, Continuation<? super Unit> completion) {
      return ((VideoUploadCollector) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
   }
}
