/*
 * Singleton entry point mapping a SuggestedUseNameDto to a Result of SuggestedUseName on the given
 * dispatcher.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.SuggestedUseNameDto;
import app.dto.SuggestedUseName;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import core.result.Result;

public final class SuggestedUserNameMapper {
   public static final SuggestedUserNameMapper INSTANCE = new SuggestedUserNameMapper();

   public final Object map(SuggestedUseNameDto dto, CoroutineDispatcher dispatcher, Continuation<? super Result<SuggestedUseName>> continuation) {
      // Returns the Result, or the suspension marker while withContext runs the lambda on
      // dispatcher.
      return BuildersKt.withContext(dispatcher, new SuggestedUserNameMapMapContinuation(dto, null), continuation);
   }
}
