/*
 * Singleton entry point mapping a nullable ReportResDto to a Result of ReportResponse on a given
 * dispatcher.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.ReportResDto;
import app.dto.ReportResponse;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import core.result.Result;

public final class ReportResMapper {
   public static final ReportResMapper INSTANCE = new ReportResMapper();

   public final Object map(ReportResDto dto, CoroutineDispatcher dispatcher, Continuation<? super Result<ReportResponse>> continuation) {
      // Returns the Result, or the suspension marker while withContext runs the lambda; mapping
      // errors come back as a failure Result.
      return BuildersKt.withContext(dispatcher, new ReportResMapMapContinuation(dto, null), continuation);
   }
}
