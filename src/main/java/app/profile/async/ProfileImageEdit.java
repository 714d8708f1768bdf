/*
 * Submits a profile image edit and routes its states to the fragment. invoke receives the scope.
 * create copies the fragment and image request into a fresh instance with the scope in L$0.
 * invokeSuspend builds editProfileImageFlow from that request, attaches a
 * ProfileImageEditCollector via onEach and launches collection in the scope. Nothing suspends
 * here, so the method ends before any state is emitted, and collection lasts as long as the scope.
 */
package app.profile.async;

import app.dto.EditProfileImageReqDto;
import com.miriria.profile.fragment.ProfileEditFragment;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Submits the profile image edit request and collects its states in the given scope. */
@DebugMetadata(c = "com.miriria.profile.fragment.ProfileEditFragment$editProfileImage$1", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class ProfileImageEdit extends SuspendLambda implements Function2 {
   // Held by reference and passed unchanged to every copy made by create.
   public final EditProfileImageReqDto $imageRequest;
   public Object L$0;
   public final ProfileEditFragment this$0;

   public ProfileImageEdit(ProfileEditFragment fragment, EditProfileImageReqDto imageRequest, Continuation<? super ProfileImageEdit> completion) {
      super(2, (Continuation)completion);
      this.this$0 = fragment;
      this.$imageRequest = imageRequest;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ProfileImageEdit instance = new ProfileImageEdit(this.this$0, this.$imageRequest, (Continuation)completion);
      instance.L$0 = value;
      return (Continuation<Unit>)(Continuation)instance;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ProfileImageEdit)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      // L$0 is the scope passed to invoke, and launchIn ties the collection to it.
      CoroutineScope scope = (CoroutineScope)this.L$0;
      Flow flow = ProfileEditFragment.editProfileImageFlow(this.this$0, this.$imageRequest);
      ProfileImageEditCollector collector = new ProfileImageEditCollector(this.this$0, (Continuation)null);
      FlowKt.launchIn(FlowKt.onEach(flow, (Function2)collector), (CoroutineScope)scope);
      return Unit.INSTANCE;
   }
}
