/*
 * Maps a suggested-username DTO into a SuggestedUseName response, as a suspend lambda that
 * SuggestedUserNameMapper.map runs through withContext. create copies the captured dto into a
 * fresh instance, and invoke runs invokeSuspend once with Unit. The body never suspends: it reads
 * the suggestion, copies the status fields, and returns a success Result, or a failure Result if
 * anything throws.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.SuggestedUseNameDto;
import app.dto.SuggestedUseName;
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
   c = "com.sawPlus.data.mappers.profile.SuggestedUserNameMapper$map$2",
   f = "SuggestedUserNameMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SuggestedUserNameMapMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SuggestedUseNameDto dto;

   public SuggestedUserNameMapMapContinuation(SuggestedUseNameDto dto, Continuation<? super SuggestedUserNameMapMapContinuation> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Invoke passes Unit, so this only throws if the coroutine is resumed with a failure.
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      SuggestedUseNameDto dto = this.dto;

      Object mapped;
      try {
         // A null dto throws here and becomes a failure Result. A null suggestion becomes "", so
         // an empty suggestion and a missing one look the same downstream.
         String data = dto.getData();
         BaseResponse response = new SuggestedUseName(data == null ? "" : data);
         // Status fields are copied without defaults.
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
      // Only dto is copied; the scope argument is unused.
      return (Continuation<Unit>) (Continuation) new SuggestedUserNameMapMapContinuation(this.dto, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((SuggestedUserNameMapMapContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
