/*
 * Builds a ReportVideo from a ReportDataResDto and returns it inside a Result, as the block that
 * ReportDataMapper runs on a dispatcher. The report data goes to the constructor, then status,
 * status code and status message are copied through the BaseResponse setters. Any Throwable thrown
 * along the way, including from a null dto, becomes a failure Result. create ignores the scope and
 * copies only the DTO.
 */
package feed.report.mapper;

import com.miriria.data.network.dto.feed.report.ReportDataResDto;

import app.network2.BaseResponse;

import kotlinx.coroutines.CoroutineScope;

import core.result.Result;

import kotlin.coroutines.Continuation;

import data.video.ReportVideo;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.sawPlus.data.mappers.feed.report.ReportDataMapper$map$2",
   f = "ReportDataMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ReportDataMapBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<ReportVideo>>, Object> {
   public final ReportDataResDto dto;

   public ReportDataMapBlock(ReportDataResDto dto, Continuation<? super ReportDataMapBlock> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation) (new ReportDataMapBlock(dto, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Result<ReportVideo>> completion) {
      return ((ReportDataMapBlock) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before the DTO is read.
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      ReportDataResDto dto = this.dto;

      try {
         // Typed as BaseResponse to reach the status setters. success wraps this same object, so
         // the Result holds the ReportVideo with those fields filled.
         BaseResponse response = new ReportVideo(dto.getReportData());
         response.setStatus(dto.getStatus());
         response.setStatusCode(dto.getStatusCode());
         response.setStatusMessage(dto.getStatusMessage());
         return factory.success(response);
      } catch (Throwable e) {
         // Exceptions from any getter or setter end here, so no status field is partly applied in
         // a success Result.
         return factory.failure(e);
      }
   }
}
