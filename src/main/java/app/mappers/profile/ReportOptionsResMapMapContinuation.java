/*
 * Maps a report-options DTO into a ReportOptions response holding three option lists, as a suspend
 * lambda that ReportOptionsResMapper.map runs through withContext. Unlike the other profile
 * mappers, it accepts a null dto: each missing level yields an empty list, an empty string, or a
 * status code of -1. create copies the captured dto into a fresh instance, invoke runs the body
 * once with Unit, and any Throwable becomes a failure Result.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.ReportListDto;
import com.miriria.data.network.dto.profile.ReportsListResDto;
import app.dto.ReportOptions;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.models.ReportsOptionsData;
import app.network2.BaseResponse;
import core.result.Result;

@DebugMetadata(
   c = "com.sawPlus.data.mappers.profile.ReportOptionsResMapper$map$2",
   f = "ReportOptionsResMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportOptionsResMapMapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   // May be null; every read below checks it first.
   public final ReportsListResDto dto;

   public ReportOptionsResMapMapContinuation(ReportsListResDto dto, Continuation<? super ReportOptionsResMapMapContinuation> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      ReportsListResDto dto = this.dto;

      Object mapped;
      try {
         ReportListDto data;
         List commentReportsOption;
         // Each list re-walks dto and data on its own, so a null dto, null data or null list all
         // give an empty list. For example, data with only video options set gives comment=[] and
         // user=[].
         if (dto == null || (data = dto.getData()) == null
               || (commentReportsOption = data.getCommentReportsOption()) == null) {
            commentReportsOption = CollectionsKt.emptyList();
         }

         List videoReportsOption;
         // Same null chain as above, for the video options.
         if (dto == null || (data = dto.getData()) == null
               || (videoReportsOption = data.getVideoReportsOption()) == null) {
            videoReportsOption = CollectionsKt.emptyList();
         }

         List userReportsOption;
         // Same null chain again, for the user options.
         if (dto == null || (data = dto.getData()) == null
               || (userReportsOption = data.getUserReportsOption()) == null) {
            userReportsOption = CollectionsKt.emptyList();
         }

         // The constructor takes comment, user, video in that order, which differs from the order
         // the lists are read above; keep the arguments matched if either order changes.
         ReportsOptionsData optionsData = new ReportsOptionsData(commentReportsOption, userReportsOption, videoReportsOption);
         BaseResponse response = new ReportOptions(optionsData);
         // Null status and message become "". A null dto gives status code -1, so a missing body
         // yields status "", message "" and code -1.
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
      // Only dto is carried into the new instance; the scope argument is unused.
      return (Continuation<Unit>) (Continuation) new ReportOptionsResMapMapContinuation(this.dto, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ReportOptionsResMapMapContinuation) (Object) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }
}
