/*
 * Builds an IsUserNameAvailable response from a username-check DTO and the name that was searched,
 * as a suspend lambda run by IsUserNameAvailableMapper.map through withContext. create copies both
 * captured values into a new instance, and invoke then runs invokeSuspend once with Unit. The body
 * never suspends. It wraps the availability flag, attaches the searched name, copies the status
 * fields, and returns a success Result. Any Throwable becomes a failure Result instead.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.checkUserNameAvailable.DataDto;
import com.miriria.data.network.dto.profile.checkUserNameAvailable.IsUserNameAvailableDto;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.models.IsUserNameAvailable;
import app.models.UsernameAvailability;
import app.network2.BaseResponse;
import core.result.Result;

@DebugMetadata(
   c = "com.sawPlus.data.mappers.profile.IsUserNameAvailableMapper$map$2",
   f = "IsUserNameAvailableMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class IsUserNameAvailableMapMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Both fields are captured at construction and passed unchanged to each instance that create
   // makes.
   public final IsUserNameAvailableDto dto;
   // The name the caller asked about; the DTO does not supply it, so it is carried alongside and
   // placed in the response.
   public final String searchUserName;

   public IsUserNameAvailableMapMapContinuation(IsUserNameAvailableDto dto, String searchUserName, Continuation<? super IsUserNameAvailableMapMapContinuation> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
      this.searchUserName = searchUserName;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Invoke passes Unit, so this check only matters if the coroutine is resumed with a failure.
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      IsUserNameAvailableDto dto = this.dto;
      String searchUserName = this.searchUserName;

      Object mapped;
      try {
         // A null dto fails here with NullPointerException, which becomes a failure Result. A null
         // data object is allowed.
         DataDto dataDto = dto.getDataDto();
         // When the data object is missing, UsernameAvailability gets null rather than false, so
         // "unknown" stays distinct from "taken".
         BaseResponse response = new IsUserNameAvailable(new UsernameAvailability(dataDto != null ? dataDto.getAvailable() : null), searchUserName);
         response.setStatus(dto.getStatus());
         response.setStatusMessage(dto.getStatusMessage());
         response.setStatusCode(dto.getStatusCode());
         mapped = factory.success(response);
      } catch (Throwable e) {
         mapped = factory.failure(e);
      }

      return mapped;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is ignored; only dto and searchUserName are copied.
      return (Continuation<Unit>) (Continuation) new IsUserNameAvailableMapMapContinuation(this.dto, this.searchUserName, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((IsUserNameAvailableMapMapContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
