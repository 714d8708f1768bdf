/*
 * Turns an edit-profile-image DTO into an EditProfileImage response inside a suspend lambda that
 * EditProfileImageResMapper.map hands to withContext. The coroutine runtime calls invoke or create
 * with a completion, which makes a fresh instance carrying the same dto, and invokeSuspend runs
 * once without suspending. The body builds the response, copies the status fields, and returns a
 * success Result. Anything thrown while mapping is returned as a failure Result instead of
 * propagating.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.EditProfileImageResDto;
import com.miriria.data.network.dto.profile.ProfileImageUrl;
import app.dto.EditProfileImage;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.network2.BaseResponse;
import core.result.Result;

@DebugMetadata(
   c = "com.sawPlus.data.mappers.profile.EditProfileImageResMapper$map$2",
   f = "EditProfileImageResMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EditProfileImageResMapMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // The DTO captured when the lambda is built; create passes it to each fresh instance it makes.
   public final EditProfileImageResDto dto;

   public EditProfileImageResMapMapContinuation(EditProfileImageResDto dto, Continuation<? super EditProfileImageResMapMapContinuation> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows only if the coroutine was resumed with a failure; invoke passes Unit, so on that
      // path nothing is thrown here.
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      EditProfileImageResDto dto = this.dto;

      Object mapped;
      try {
         // dto itself must be non-null: a null dto throws NullPointerException here, and the catch
         // turns it into a failure Result.
         ProfileImageUrl imageUrlDataDto = dto.getImageUrlDataDto();
         // A missing URL holder or a null URL both become "", so a DTO with no image data maps to
         // ProfileImageUrl("").
         String imageUrl = imageUrlDataDto != null ? imageUrlDataDto.getImageUrl() : null;
         BaseResponse response = new EditProfileImage(new app.dto.ProfileImageUrl(imageUrl == null ? "" : imageUrl));
         // Status fields are copied as they are, with no defaults, unlike the report mappers.
         response.setStatus(dto.getStatus());
         response.setStatusCode(dto.getStatusCode());
         response.setStatusMessage(dto.getStatusMessage());
         mapped = factory.success(response);
      } catch (Throwable e) {
         mapped = factory.failure(e);
      }

      return mapped;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Only dto is carried over; the value argument (the scope) is ignored.
      return (Continuation<Unit>) (Continuation) new EditProfileImageResMapMapContinuation(this.dto, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Runs the body directly, so the returned value is the finished Result and never a
      // suspension marker.
      return ((EditProfileImageResMapMapContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
