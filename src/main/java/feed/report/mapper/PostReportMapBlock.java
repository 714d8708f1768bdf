/*
 * Converts a PostReportResDto into a PostVideoReport wrapped in a Result, as the block that
 * PostReportMapper runs on a chosen dispatcher. Each of the four string fields falls back to an
 * empty string when null. Any Throwable raised while reading the DTO or building the report
 * becomes a failure Result instead of propagating. create ignores the scope value and only copies
 * the DTO into a new instance, so invoke always maps the DTO given at construction.
 */
package feed.report.mapper;

import com.miriria.data.network.dto.feed.report.PostReportResDto;

import kotlinx.coroutines.CoroutineScope;

import core.result.Result;

import kotlin.coroutines.Continuation;

import data.video.PostVideoReport;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;
import kotlin.Unit;

@DebugMetadata(
   c = "com.sawPlus.data.mappers.feed.report.PostReportMapper$map$2",
   f = "PostReportMapper.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PostReportMapBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Result<PostVideoReport>>, Object> {
   public final PostReportResDto dto;

   public PostReportMapBlock(PostReportResDto dto, Continuation<? super PostReportMapBlock> completion) {
      super(2, (Continuation) completion);
      this.dto = dto;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // The scope argument is not stored, since the mapping never uses it.
      return (Continuation) (new PostReportMapBlock(dto, (Continuation) completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Result<PostVideoReport>> completion) {
      return ((PostReportMapBlock) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows a failed resume result before any mapping starts.
      ResultKt.throwOnFailure(result);
      Result.Companion factory = Result.Companion;
      PostReportResDto dto = this.dto;

      try {
         // Missing DTO fields are mapped to empty strings.
         String value = dto.getAssetId();
         String assetId = value == null ? "" : value;
         value = dto.getUserId();
         String userId = value == null ? "" : value;
         value = dto.getActingUserId();
         String actingUserId = value == null ? "" : value;
         value = dto.getReason();
         String reason = value == null ? "" : value;
         // The constructor receives userId, actingUserId, assetId, reason, an order that differs
         // from the order the fields are read in.
         return factory.success(new PostVideoReport(userId, actingUserId, assetId, reason));
      } catch (Throwable e) {
         return factory.failure(e);
      }
   }
}
