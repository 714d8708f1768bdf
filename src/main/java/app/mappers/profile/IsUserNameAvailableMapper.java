/*
 * Singleton that maps a username-availability DTO plus the searched name to a Result of
 * IsUserNameAvailable on a given dispatcher.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.checkUserNameAvailable.IsUserNameAvailableDto;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import app.models.IsUserNameAvailable;
import core.result.Result;

public final class IsUserNameAvailableMapper {
   public static final IsUserNameAvailableMapper INSTANCE = new IsUserNameAvailableMapper();

   /**
    * Returns the Result, or the suspension marker while withContext runs the lambda on dispatcher;
    * failures arrive as a failure Result.
    */
   public final Object map(IsUserNameAvailableDto dto, String searchUserName, CoroutineDispatcher dispatcher, Continuation<? super Result<IsUserNameAvailable>> continuation) {
      return BuildersKt.withContext(dispatcher, new IsUserNameAvailableMapMapContinuation(dto, searchUserName, null), continuation);
   }
}
