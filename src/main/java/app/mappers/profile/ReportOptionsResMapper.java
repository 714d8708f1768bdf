/*
 * Singleton entry point mapping a possibly null ReportsListResDto to a Result of ReportOptions on
 * the given dispatcher.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.ReportsListResDto;
import app.dto.ReportOptions;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import core.result.Result;

public final class ReportOptionsResMapper {
   public static final ReportOptionsResMapper INSTANCE = new ReportOptionsResMapper();

   public final Object map(ReportsListResDto dto, CoroutineDispatcher dispatcher, Continuation<? super Result<ReportOptions>> continuation) {
      // Returns the Result, or the suspension marker while withContext runs the lambda on
      // dispatcher.
      return BuildersKt.withContext(dispatcher, new ReportOptionsResMapMapContinuation(dto, null), continuation);
   }
}
