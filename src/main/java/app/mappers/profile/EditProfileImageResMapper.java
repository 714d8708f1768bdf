/*
 * Singleton entry point that maps an EditProfileImageResDto to a Result of EditProfileImage on a
 * chosen dispatcher.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.EditProfileImageResDto;
import app.dto.EditProfileImage;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import core.result.Result;

public final class EditProfileImageResMapper {
   public static final EditProfileImageResMapper INSTANCE = new EditProfileImageResMapper();

   /**
    * Returns the Result, or the suspension marker while withContext switches dispatchers. The null
    * completion is never resumed, because withContext supplies its own through create or invoke.
    */
   public final Object map(EditProfileImageResDto dto, CoroutineDispatcher dispatcher, Continuation<? super Result<EditProfileImage>> continuation) {
      return BuildersKt.withContext(dispatcher,
            new EditProfileImageResMapMapContinuation(dto, null), continuation);
   }
}
