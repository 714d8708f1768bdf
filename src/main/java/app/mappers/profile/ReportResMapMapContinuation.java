/*
 * Converts a report submission DTO into a ReportResponse wrapping ReportData, as a suspend lambda
 * run by ReportResMapper.map through withContext. The dto may be null, and every field degrades to
 * a default rather than failing. create copies the captured dto into a new instance, invoke runs
 * invokeSuspend once with Unit, and the body returns a success Result, or a failure Result if
 * anything throws.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.ReportResDto;
import app.dto.ReportData;
import app.dto.ReportReqDto;
import app.dto.ReportResponse;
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
   c = "com.sawPlus.data.mappers.profile.ReportResMapper$map$2",
   f = "ReportResMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportResMapMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // Nullable; each access below guards against null.
   public final ReportResDto dto;

   public ReportResMapMapContinuation(ReportResDto dto, Continuation<? super ReportResMapMapContinuation> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      ReportResDto dto = this.dto;

      Object mapped;
      try {
         ReportReqDto data;
         String userId;
         // Each of the seven fields repeats the dto and data null check on its own, so a null dto
         // or null data leaves all seven as null here.
         if (dto != null && (data = dto.getData()) != null) {
            userId = data.getUserId();
         } else {
            userId = null;
         }

         String actingUserId;
         if (dto != null && (data = dto.getData()) != null) {
            actingUserId = data.getActingUserId();
         } else {
            actingUserId = null;
         }

         String assetId;
         if (dto != null && (data = dto.getData()) != null) {
            assetId = data.getAssetId();
         } else {
            assetId = null;
         }

         String reason;
         if (dto != null && (data = dto.getData()) != null) {
            reason = data.getReason();
         } else {
            reason = null;
         }

         String event;
         if (dto != null && (data = dto.getData()) != null) {
            event = data.getEvent();
         } else {
            event = null;
         }

         String type;
         if (dto != null && (data = dto.getData()) != null) {
            type = data.getType();
         } else {
            type = null;
         }

         String postId;
         if (dto != null && (data = dto.getData()) != null) {
            postId = data.getPostId();
         } else {
            postId = null;
         }

         // Every null field becomes "". For example, a null dto gives ReportData("", "", "", "",
         // "", "", ""). The argument order must match the ReportData constructor.
         ReportData reportData = new ReportData(userId == null ? "" : userId,
               actingUserId == null ? "" : actingUserId,
               assetId == null ? "" : assetId,
               reason == null ? "" : reason,
               event == null ? "" : event,
               type == null ? "" : type,
               postId == null ? "" : postId);
         BaseResponse response = new ReportResponse(reportData);
         // Null status and message become "", and a null dto gives status code -1, so a missing
         // body still yields a success Result with code -1.
         String status = dto != null ? dto.getStatus() : null;
         response.setStatus(status == null ? "" : status);
         String statusMessage = dto != null ? dto.getStatusMessage() : null;
         response.setStatusMessage(statusMessage == null ? "" : statusMessage);
         response.setStatusCode(dto != null ? dto.getStatusCode() : -1);
         mapped = factory.success(response);
      } catch (Throwable e) {
         mapped = factory.failure(e);
      }

      return mapped;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is ignored; only dto is passed on.
      return (Continuation<Unit>) (Continuation) new ReportResMapMapContinuation(this.dto, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReportResMapMapContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
