/*
 * Converts blocked-user detail DTOs into domain objects. mapDetailLists turns the DTO's blocked-by
 * and blocked user lists into UserInfo lists wrapped in BlockedUsersInfo. mapDetail runs the full
 * response mapping on a dispatcher through BlockedUserDetailMapCoroutine, which calls
 * mapDetailLists. Null inputs are normalised rather than rejected: a null DTO or list gives an
 * empty list, and null strings become empty strings.
 */
package app.mappers.profile;

import com.miriria.data.network.dto.profile.BlockedUserDetailDto;
import com.miriria.data.network.dto.profile.BlockedUserDetailResDto;
import com.miriria.data.network.dto.profile.UserDataDto;
import com.miriria.domain.entities.feed.UserInfo;

import app.dto.BlockedUserDetail;
import app.dto.BlockedUsersInfo;

import core.result.Result;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class BlockedUserDetailMapper {
    public static final BlockedUserDetailMapper INSTANCE = new BlockedUserDetailMapper();

    /**
     * Both lists keep source order and duplicates. For example, a blocked-by list of two users,
     * the first with a null email, gives two UserInfo entries, the first with email ""; a null
     * blocked list gives an empty list.
     */
    public static final BlockedUsersInfo mapDetailLists(BlockedUserDetailMapper mapper, BlockedUserDetailDto blockedUserDetailDto) {
        Iterable<UserDataDto> blockedByUser;
        List<UserInfo> blockedByUsers;
        // The assignment inside the condition reads getBlockedByUser once and reuses that value
        // for sizing and iteration.
        if (blockedUserDetailDto != null && (blockedByUser = blockedUserDetailDto.getBlockedByUser()) != null) {
            // Pre-sizes the blockedByUsers to the source's size, or to 10 when the iterable is not a
            // Collection.
            ArrayList<UserInfo> blockedByList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blockedByUser, 10));
            blockedByUsers = blockedByList;
            // A null element in the source list throws NullPointerException at getEmail, which the
            // coroutine turns into a failure Result.
            for (UserDataDto userDataDto : blockedByUser) {
                String email = userDataDto.getEmail();
                String fullName = userDataDto.getFullName();
                String profileImageUrl = userDataDto.getProfileImageUrl();
                String userId = userDataDto.getUserId();
                String userName = userDataDto.getUserName();
                // Mask 2 with a null marker leaves UserInfo's second argument at its default value
                UserInfo userInfo = new UserInfo(email == null ? "" : email, 0,
                        fullName == null ? "" : fullName,
                        profileImageUrl == null ? "" : profileImageUrl,
                        userId == null ? "" : userId,
                        userName == null ? "" : userName);
                blockedByList.add(userInfo);
            }
        } else {
            // CollectionsKt.emptyList returns Kotlin's read-only empty list, so adding to it
            // throws UnsupportedOperationException.
            blockedByUsers = CollectionsKt.emptyList();
        }
        Iterable<UserDataDto> blockedUser;
        List<UserInfo> blockedUsers;
        // Same mapping for getBlockedUser, with the same null and empty rules as the blockedByUsers above.
        if (blockedUserDetailDto != null && (blockedUser = blockedUserDetailDto.getBlockedUser()) != null) {
            ArrayList<UserInfo> blockedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(blockedUser, 10));
            blockedUsers = blockedList;
            for (UserDataDto userDataDto : blockedUser) {
                String email = userDataDto.getEmail();
                String fullName = userDataDto.getFullName();
                String profileImageUrl = userDataDto.getProfileImageUrl();
                String userId = userDataDto.getUserId();
                String userName = userDataDto.getUserName();
                UserInfo userInfo = new UserInfo(email == null ? "" : email, 0,
                        fullName == null ? "" : fullName,
                        profileImageUrl == null ? "" : profileImageUrl,
                        userId == null ? "" : userId,
                        userName == null ? "" : userName);
                blockedList.add(userInfo);
            }
        } else {
            blockedUsers = CollectionsKt.emptyList();
        }
        // Argument order: the blocked-by blockedByUsers first, then the blocked blockedByUsers.
        return new BlockedUsersInfo(blockedByUsers, blockedUsers);
    }

    /**
     * Returns Object because a Kotlin suspend function called from Java may return the
     * COROUTINE_SUSPENDED marker instead of the Result; the actual Result reaches the
     * continuation.
     */
    public final Object mapDetail(BlockedUserDetailResDto blockedUserDetailResDto, CoroutineDispatcher coroutineDispatcher, Continuation<? super Result<BlockedUserDetail>> continuation) {
        return BuildersKt.withContext(coroutineDispatcher, new BlockedUserDetailMapCoroutine(blockedUserDetailResDto, null), continuation);
    }
}
