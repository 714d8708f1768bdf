/*
 * Builds a TimelineUserDetails response from a user-details DTO, as a suspend lambda that
 * TimeLineDetailsMapper.map runs through withContext. The inner user data is converted by
 * TimeLineDetailsMapper.mapUserData, which fills null counts with 0 and null strings with "".
 * create copies the captured dto into a new instance, invoke runs the body once with Unit, and any
 * Throwable becomes a failure Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.UserDataDto;
import com.miriria.data.network.dto.profile.UserUserDetailsDto;
import app.dto.TimelineUserData;
import app.dto.TimelineUserDetails;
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
   c = "com.sawPlus.data.mappers.profile.TimeLineDetailsMapper$map$2",
   f = "TimeLineDetailsMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class TimeLineDetailsMapMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final UserUserDetailsDto dto;

   public TimeLineDetailsMapMapContinuation(UserUserDetailsDto dto, Continuation<? super TimeLineDetailsMapMapContinuation> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      UserUserDetailsDto dto = this.dto;

      Object mapped;
      try {
         // The outer dto must be non-null; a null dto throws here and is returned as a failure
         // Result.
         UserDataDto userDataDto = dto.getUserDataDto();
         TimelineUserData timelineUserData;
         // mapUserData builds a new object each time, so this fallback is taken only when
         // userDataDto is null.
         if (userDataDto == null || (timelineUserData = TimeLineDetailsMapper.mapUserData(TimeLineDetailsMapper.INSTANCE, userDataDto)) == null) {
            // Matches what mapUserData produces for a DTO with every field null: comment, like and
            // share counts of 0, and every string "".
            timelineUserData = new TimelineUserData(0, "", "", 0, "", 0, "", "", "");
         }

         BaseResponse response = new TimelineUserDetails(timelineUserData);
         // Status fields are copied as they are, with no defaults.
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
      // The scope argument is ignored; only dto is carried over.
      return (Continuation<Unit>) (Continuation) new TimeLineDetailsMapMapContinuation(this.dto, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((TimeLineDetailsMapMapContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
