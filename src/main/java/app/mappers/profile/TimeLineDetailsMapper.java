package app.mappers.profile;

import com.miriria.data.network.dto.profile.UserDataDto;
import com.miriria.data.network.dto.profile.UserUserDetailsDto;
import app.dto.TimelineUserData;
import app.dto.TimelineUserDetails;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import core.result.Result;

public final class TimeLineDetailsMapper {
   public static final TimeLineDetailsMapper INSTANCE = new TimeLineDetailsMapper();

   // Static entry point used by the mapping coroutine; the mapper argument is the receiving instance.
   public static final TimelineUserData mapUserData(TimeLineDetailsMapper mapper, UserDataDto userData) {
      // userData must be non-null. Null counts become 0 and null strings become "", so a DTO with only
      // userName set maps to three zero counts and empty text elsewhere.
      Integer commentCount = userData.getCommentCount();
      String fullName = userData.getFullName();
      String id = userData.getId();
      Integer likeCount = userData.getLikeCount();
      String profileImageUrl = userData.getProfileImageUrl();
      Integer shareCount = userData.getShareCount();
      String status = userData.getStatus();
      String userId = userData.getUserId();
      String userName = userData.getUserName();

      // Order must match TimelineUserData: commentCount, fullName, id, likeCount, profileImageUrl,
      // shareCount, status, userId, userName.
      return new TimelineUserData(commentCount != null ? commentCount.intValue() : 0,
            fullName == null ? "" : fullName,
            id == null ? "" : id,
            likeCount != null ? likeCount.intValue() : 0,
            profileImageUrl == null ? "" : profileImageUrl,
            shareCount != null ? shareCount.intValue() : 0,
            status == null ? "" : status,
            userId == null ? "" : userId,
            userName == null ? "" : userName);
   }

   /**
    * Runs on dispatcher. Mapping errors come back as a failure Result.
    */
   public final Object map(UserUserDetailsDto dto, CoroutineDispatcher dispatcher, Continuation<? super Result<TimelineUserDetails>> continuation) {
      return BuildersKt.withContext(dispatcher, new TimeLineDetailsMapMapContinuation(dto, null), continuation);
   }
}
