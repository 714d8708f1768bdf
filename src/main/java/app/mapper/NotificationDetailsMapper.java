/*
 * Converts the video block of a notification detail response into NotificationVideoData, and lets
 * callers run the whole detail mapping on a dispatcher they choose. map passes a
 * NotificationDetailsMapFunction to withContext, and that block calls mapData through INSTANCE for
 * the data part. mapData first reads every VideoDto field into a nullable local. It then maps the
 * tagged users, the owner and the content URLs into client models, and builds VideoInfo with those
 * values and fixed values for the rest.
 */
package app.mapper;

import com.miriria.data.network.api.ContentUrlDto;
import com.miriria.domain.entities.feed.timeLine.UserDto;
import com.miriria.data.network.dto.feed.VideoDto;
import com.miriria.data.network.dto.notification.NotificationDetailDto;
import com.miriria.data.network.dto.notification.NotificationVideoDataDto;
import com.miriria.domain.entities.feed.UserInfo;

import app.client.model.ContentUrl;
import app.client.model.VideoInfo;
import app.comment2.NotificationDetail;
import app.comment2.NotificationVideoData;
import core.result.Result;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

/**
 * NotificationDetailsMapper
 *
 * Map [NotificationDetailDto] -> [NotificationDetail].
 */

public final class NotificationDetailsMapper {

    /**
     * This is the instance that NotificationDetailsMapFunction passes as the first argument of
     * mapData, and on which callers invoke map.
     */
    public static final NotificationDetailsMapper INSTANCE = new NotificationDetailsMapper();



    /**
     * Every VideoDto read is null-guarded, so a missing video object still yields a complete
     * VideoInfo. Strings default to "", counts and sizes to 0, and lists to the value of CollectionsKt.emptyList().
     */
    public static final NotificationVideoData mapData(NotificationDetailsMapper mapper, final NotificationVideoDataDto dto)
    {
        // The dto itself must be non-null: getVideoDto is called on it directly. A null here
        // throws into the caller's try and becomes a failure Result. Only the nested video may be
        // missing.
        VideoDto videoDto = dto.getVideoDto();
        // Each read goes into a nullable local and is defaulted only when VideoInfo is built, so a
        // missing video and a missing field end the same way.
        String id = videoDto != null ? videoDto.getId() : null;
        String videoId = videoDto != null ? videoDto.getVideoId() : null;
        String title = videoDto != null ? videoDto.getTitle() : null;
        String description = videoDto != null ? videoDto.getDescription() : null;
        String soundUrl = videoDto != null ? videoDto.getSoundUrl() : null;
        String categoryName = videoDto != null ? videoDto.getCategoryName() : null;
        String userId = videoDto != null ? videoDto.getUserId() : null;
        String categoryId = videoDto != null ? videoDto.getCategoryId() : null;
        String status = videoDto != null ? videoDto.getStatus() : null;
        String type = videoDto != null ? videoDto.getType() : null;
        Integer viewsCount = videoDto != null ? videoDto.getViewsCount() : null;
        Integer commentCount = videoDto != null ? videoDto.getCommentCount() : null;
        Integer likeCount = videoDto != null ? videoDto.getLikeCount() : null;
        String visibility = videoDto != null ? videoDto.getVisibility() : null;
        String videoOwnerName = videoDto != null ? videoDto.getVideoOwnerName() : null;
        String topicId = videoDto != null ? videoDto.getTopicId() : null;
        String topicCreatedAt = videoDto != null ? videoDto.getTopicCreatedAt() : null;
        String transcodingStatus = videoDto != null ? videoDto.getTranscodingStatus() : null;
        String transcodingJobId = videoDto != null ? videoDto.getTranscodingJobId() : null;
        String thumbnailUrl = videoDto != null ? videoDto.getThumbnailUrl() : null;
        Integer duration = videoDto != null ? videoDto.getDuration() : null;
        Integer width = videoDto != null ? videoDto.getWidth() : null;
        Integer height = videoDto != null ? videoDto.getHeight() : null;
        List<String> thumbnailUrls = videoDto != null ? videoDto.getThumbnailUrls() : null;
        // Unlike the scalar fields, the thumbnail list is defaulted here, before the constructor
        // call.
        if (thumbnailUrls == null) {
            thumbnailUrls = CollectionsKt.emptyList();
        }

        Iterable<UserDto> taggedUserDtos = videoDto != null ? videoDto.getTaggedUsers() : null;
        List<UserInfo> taggedUsers;
        if (taggedUserDtos != null) {
            // collectionSizeOrDefault returns the size when the Iterable is a Collection and 10
            // otherwise. The value only sets the starting capacity; the loop adds every element
            // either way.
            taggedUsers = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taggedUserDtos, 10));
            for (UserDto taggedUser : taggedUserDtos) {
                // A null entry in the tagged list still adds a UserInfo with every string "" and
                // followers 0, so the output has one entry per input entry. For example, [user,
                // null] gives two UserInfo values.
                String email = taggedUser != null ? taggedUser.getEmail() : null;
                String fullName = taggedUser != null ? taggedUser.getFullName() : null;
                String profileImageUrl = taggedUser != null ? taggedUser.getProfileImageUrl() : null;
                String taggedUserId = taggedUser != null ? taggedUser.getUserId() : null;
                String userName = taggedUser != null ? taggedUser.getUserName() : null;
                // a tagged user's followers count is left at 0
                taggedUsers.add(new UserInfo(
                        email == null ? "" : email,
                        0,
                        fullName == null ? "" : fullName,
                        profileImageUrl == null ? "" : profileImageUrl,
                        taggedUserId == null ? "" : taggedUserId,
                        userName == null ? "" : userName));
            }
        } else {
            taggedUsers = CollectionsKt.emptyList();
        }

        // The owner is mapped separately from the tagged users, and a missing owner takes the
        // no-argument UserInfo.
        UserDto userDto = videoDto != null ? videoDto.getUser() : null;
        UserInfo userInfo;
        if (userDto != null) {
            // Unlike tagged users, the owner keeps its followers count, which defaults to 0 on
            // null. For example, followersCount 12 with userName null gives followers 12 and
            // userName "".
            String userName = userDto.getUserName();
            String profileImageUrl = userDto.getProfileImageUrl();
            String email = userDto.getEmail();
            String fullName = userDto.getFullName();
            String ownerUserId = userDto.getUserId();
            Integer followersCount = userDto.getFollowersCount();
            userInfo = new UserInfo(
                    email == null ? "" : email,
                    followersCount != null ? followersCount : 0,
                    fullName == null ? "" : fullName,
                    profileImageUrl == null ? "" : profileImageUrl,
                    ownerUserId == null ? "" : ownerUserId,
                    userName == null ? "" : userName);
        } else {
            // All six fields take their defaults.
            userInfo = new UserInfo();
        }

        String createdAt = videoDto != null ? videoDto.getCreatedAt() : null;
        String updatedAt = videoDto != null ? videoDto.getUpdatedAt() : null;
        String contentType = videoDto != null ? videoDto.getContentType() : null;
        // The timestamp is a Long and defaults to 0L in the VideoInfo call.
        Long updatedTimestamp = videoDto != null ? videoDto.getUpdatedTimestamp() : null;

        // Content URLs are mapped in source order. A missing list becomes the emptyList() value
        // and an empty list stays empty.
        Iterable<ContentUrlDto> contentUrlDtos = videoDto != null ? videoDto.getContentUrlDto() : null;
        List<ContentUrl> contentUrls;
        if (contentUrlDtos != null) {
            contentUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contentUrlDtos, 10));
            // Entries must be non-null: each is dereferenced without a check, and a null one
            // throws, turning the whole detail mapping into a failure Result in the caller.
            for (ContentUrlDto contentUrlDto : contentUrlDtos) {
                String contentUrlType = contentUrlDto.getType();
                List<String> urls = contentUrlDto.getUrls();
                // A null urls list is replaced before construction, so each ContentUrl always
                // receives a list. For example, type null and urls null give ContentUrl("",
                // emptyList, "", false, 0L, 0, 0).
                if (urls == null) {
                    urls = CollectionsKt.emptyList();
                }
                // The five arguments after urls take their declared defaults, so only type and urls
                // come from the dto.
                contentUrls.add(new ContentUrl(contentUrlType == null ? "" : contentUrlType, urls, "", false, 0L, 0, 0));
            }
        } else {
            contentUrls = CollectionsKt.emptyList();
        }

        // Parameters the answer does not carry (share count, hashtags, like state, view type, algo, products,
        // shoppable, position) are given their declared defaults
        return new NotificationVideoData(
                new VideoInfo(
                        commentCount != null ? commentCount : 0,
                        description == null ? "" : description,
                        likeCount != null ? likeCount : 0,
                        0,
                        thumbnailUrl == null ? "" : thumbnailUrl,
                        title == null ? "" : title,
                        topicId == null ? "" : topicId,
                        userInfo,
                        userId == null ? "" : userId,
                        videoId == null ? "" : videoId,
                        viewsCount != null ? viewsCount : 0,
                        taggedUsers,
                        CollectionsKt.emptyList(),
                        CollectionsKt.emptyList(),
                        status == null ? "" : status,
                        false,
                        1,
                        "",
                        contentUrls,
                        contentType == null ? "" : contentType,
                        CollectionsKt.emptyList(),
                        false,
                        0,
                        id == null ? "" : id,
                        soundUrl == null ? "" : soundUrl,
                        categoryName == null ? "" : categoryName,
                        categoryId == null ? "" : categoryId,
                        type == null ? "" : type,
                        visibility == null ? "" : visibility,
                        videoOwnerName == null ? "" : videoOwnerName,
                        topicCreatedAt == null ? "" : topicCreatedAt,
                        transcodingStatus == null ? "" : transcodingStatus,
                        transcodingJobId == null ? "" : transcodingJobId,
                        duration != null ? duration : 0,
                        width != null ? width : 0,
                        height != null ? height : 0,
                        thumbnailUrls,
                        createdAt == null ? "" : createdAt,
                        updatedAt == null ? "" : updatedAt,
                        updatedTimestamp != null ? updatedTimestamp : 0L
                )
        );
    }

    /**
     * Returns what withContext returns: the Result once the block completes, or the suspension
     * marker if the call suspends.
     */
    public final Object map(
            final NotificationDetailDto dto,
            final CoroutineDispatcher dispatcher,
            final Continuation<? super Result<NotificationDetail>> $completion
    )
    {
        // The block gets a null continuation because the coroutine machinery supplies the real one
        // through create when the block starts.
        return BuildersKt.withContext(dispatcher, new NotificationDetailsMapFunction(dto, null), $completion);
    }
}
