/*
 * Turns a paged challenges response DTO into the DiscoverChallenges domain model, replacing null
 * strings with empty ones. map hands the work to MapContinuation on the given dispatcher. That
 * body calls getHashtagsList once per DataDto. getHashtagsList builds one HashtagCard and
 * assembles its Video list video by video, each video with its user, hashtags and tagged users.
 * Calls share nothing except INSTANCE, and no call depends on an earlier one.
 */
package app.discover.mapper;

import com.miriria.data.network.dto.discover.challenges.DataDto;
import com.miriria.data.network.dto.discover.challenges.DiscoverChallengesDto;
import com.miriria.data.network.dto.discover.challenges.HashtagDto;
import com.miriria.data.network.dto.discover.challenges.TaggedUserDto;
import com.miriria.data.network.dto.discover.challenges.UserDto;
import com.miriria.data.network.dto.discover.challenges.VideoDto;

import app.discover3.DiscoverChallenges;
import app.discover3.Hashtag;
import app.discover3.HashtagCard;
import app.discover3.TaggedUser2;
import app.discover3.User2;
import app.discover3.Video;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.text.Regex;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;

import core.result.Result;

public final class DiscoverChallengesMapper {
   /**
    * Single shared instance, which MapContinuation passes as the first argument of
    * getHashtagsList.
    */
   public static final DiscoverChallengesMapper INSTANCE = new DiscoverChallengesMapper();

   /**
    * Builds a HashtagCard from one DataDto. Every nullable String becomes "", numbers are copied
    * unchanged, and videos are mapped in list order, so the card keeps the DTO's video order.
    * Iterating a null videos, hashtags or tagged users list throws NullPointerException, which
    * MapContinuation turns into a failed Result.
    */
   public static final HashtagCard getHashtagsList(DiscoverChallengesMapper mapper, DataDto dataDto) {
      String backgroundImage = dataDto.getBackgroundImage();
      if (backgroundImage == null) {
         backgroundImage = "";
      }

      String bannerImage = dataDto.getBannerImage();
      if (bannerImage == null) {
         bannerImage = "";
      }

      String hashtagId = dataDto.getHashtagId();
      if (hashtagId == null) {
         hashtagId = "";
      }

      String image = dataDto.getImage();
      if (image == null) {
         image = "";
      }

      String title = dataDto.getTitle();
      if (title == null) {
         title = "";
      }

      int videoCount = dataDto.getVideoCount();
      Iterable<VideoDto> videos = dataDto.getVideos();
      // collectionSizeOrDefault gives the size when the iterable is a Collection and 10 otherwise;
      // it only sets the initial capacity, so 3 videos start with room for 3.
      ArrayList<Video> videoList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(videos, 10));

      for (VideoDto video : videos) {
         String id = video.getId();
         if (id == null) {
            id = "";
         }

         String categoryId = video.getCategoryId();
         if (categoryId == null) {
            categoryId = "";
         }

         String categoryName = video.getCategoryName();
         if (categoryName == null) {
            categoryName = "";
         }

         int commentCount = video.getCommentCount();
         String createdAt = video.getCreatedAt();
         if (createdAt == null) {
            createdAt = "";
         }

         // Whitespace collapsing does not trim: a null description becomes "", and "  Hi\n\nall "
         // becomes " Hi all ".
         String rawDescription = video.getDescription();
         if (rawDescription == null) {
            rawDescription = "";
         }

         // collapse any whitespace run into a single space
         String description = new Regex("\\s+").replace(rawDescription, " ");
         String duration = video.getDuration();
         if (duration == null) {
            duration = "";
         }

         int height = video.getHeight();
         int likeCount = video.getLikeCount();
         String mannualModerationStatus = video.getMannualModerationStatus();
         if (mannualModerationStatus == null) {
            mannualModerationStatus = "";
         }

         int moderationJobId = video.getModerationJobId();
         long moderationJobTimestamp = video.getModerationJobTimestamp();
         String s3Url = video.getS3Url();
         if (s3Url == null) {
            s3Url = "";
         }

         String soundUrl = video.getSoundUrl();
         if (soundUrl == null) {
            soundUrl = "";
         }

         String status = video.getStatus();
         if (status == null) {
            status = "";
         }

         String thumbnailUrl = video.getThumbnailUrl();
         if (thumbnailUrl == null) {
            thumbnailUrl = "";
         }

         String videoTitle = video.getTitle();
         if (videoTitle == null) {
            videoTitle = "";
         }

         String topicCreatedAt = video.getTopicCreatedAt();
         if (topicCreatedAt == null) {
            topicCreatedAt = "";
         }

         String topicId = video.getTopicId();
         if (topicId == null) {
            topicId = "";
         }

         String transcodingJobId = video.getTranscodingJobId();
         if (transcodingJobId == null) {
            transcodingJobId = "";
         }

         String transcodingStatus = video.getTranscodingStatus();
         if (transcodingStatus == null) {
            transcodingStatus = "";
         }

         String type = video.getType();
         if (type == null) {
            type = "";
         }

         String updatedAt = video.getUpdatedAt();
         if (updatedAt == null) {
            updatedAt = "";
         }

         long updatedTimestamp = video.getUpdatedTimestamp();
         String userId = video.getUserId();
         if (userId == null) {
            userId = "";
         }

         String videoOwnerName = video.getVideoOwnerName();
         if (videoOwnerName == null) {
            videoOwnerName = "";
         }

         String videoId = video.getVideoId();
         if (videoId == null) {
            videoId = "";
         }

         int viewsCount = video.getViewsCount();
         String visibility = video.getVisibility();
         if (visibility == null) {
            visibility = "";
         }

         int width = video.getWidth();
         // thumbnailUrls, like hashtagTitles below, goes into Video as the DTO returned it, with
         // no null replacement.
         List<String> thumbnailUrls = video.getThumbnailUrls();
         List<String> videoUrls = video.getVideoUrls();
         List<String> urls;
         // without video URLs the S3 URL is used as the only one
         if (videoUrls == null || videoUrls.isEmpty()) {
            // A fresh one-element list holding the S3 URL, or "" when that is null too, so a video
            // without video URLs still has exactly one entry in urls.
            urls = new ArrayList<>();
            String s3UrlFallback = video.getS3Url();
            if (s3UrlFallback == null) {
               s3UrlFallback = "";
            }

            urls.add(s3UrlFallback);
         } else {
            urls = video.getVideoUrls();
            if (urls == null) {
               urls = CollectionsKt.emptyList();
            }
         }

         // A missing user is not an error: each user field falls back to "", and the Video still
         // gets a non-null User2.
         UserDto user = video.getUser();
         String userEmail = user != null ? user.getEmail() : null;
         if (userEmail == null) {
            userEmail = "";
         }

         String userFullName = user != null ? user.getFullName() : null;
         if (userFullName == null) {
            userFullName = "";
         }

         String userProfileImageUrl = user != null ? user.getProfileImageUrl() : null;
         if (userProfileImageUrl == null) {
            userProfileImageUrl = "";
         }

         String profileUserId = user != null ? user.getUserId() : null;
         if (profileUserId == null) {
            profileUserId = "";
         }

         String userName = user != null ? user.getUserName() : null;
         if (userName == null) {
            userName = "";
         }

         // User2 takes email, full name, image URL, user id and user name in this order;
         // profileUserId comes from the nested user and is separate from the video's own userId.
         User2 videoUser = new User2(userEmail, userFullName, userProfileImageUrl, profileUserId, userName);

         Iterable<HashtagDto> hashtags = video.getHashtags();
         ArrayList<Hashtag> hashtagList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hashtags, 10));
         for (HashtagDto hashtag : hashtags) {
            String tagId = hashtag.getHashtagId();
            if (tagId == null) {
               tagId = "";
            }

            // isChallenge is an int flag and is copied as is, with no conversion to boolean.
            int isChallenge = hashtag.isChallenge();
            String tagTitle = hashtag.getTitle();
            if (tagTitle == null) {
               tagTitle = "";
            }

            // Hashtags keep the DTO's order, and duplicates are kept.
            hashtagList.add(new Hashtag(tagId, isChallenge, tagTitle));
         }

         Iterable<TaggedUserDto> taggedUsers = video.getTaggedUsers();
         ArrayList<TaggedUser2> taggedUserList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(taggedUsers, 10));
         for (TaggedUserDto taggedUser : taggedUsers) {
            String taggedEmail = taggedUser.getEmail();
            if (taggedEmail == null) {
               taggedEmail = "";
            }

            String taggedFullName = taggedUser.getFullName();
            if (taggedFullName == null) {
               taggedFullName = "";
            }

            String taggedProfileImageUrl = taggedUser.getProfileImageUrl();
            if (taggedProfileImageUrl == null) {
               taggedProfileImageUrl = "";
            }

            String taggedUserId = taggedUser.getUserId();
            if (taggedUserId == null) {
               taggedUserId = "";
            }

            String taggedUserName = taggedUser.getUserName();
            if (taggedUserName == null) {
               taggedUserName = "";
            }

            // Tagged users get the same "" fallback as the video's own user and keep the DTO's
            // order.
            taggedUserList.add(new TaggedUser2(taggedEmail, taggedFullName, taggedProfileImageUrl, taggedUserId, taggedUserName));
         }

         List<String> hashtagTitles = video.getHashtagTitles();
         // Video's constructor is positional, with many adjacent String and int parameters, so
         // swapping two of them still compiles; keep this argument order matched to Video whenever
         // either changes.
         videoList.add(new Video(id, categoryId, categoryName, commentCount, createdAt, description, duration, hashtagTitles, hashtagList, height, likeCount, mannualModerationStatus, moderationJobId, moderationJobTimestamp, s3Url, soundUrl, status, taggedUserList, thumbnailUrl, thumbnailUrls, videoTitle, topicCreatedAt, topicId, transcodingJobId, transcodingStatus, type, updatedAt, updatedTimestamp, videoUser, userId, videoId, videoOwnerName, urls, viewsCount, visibility, width));
      }

      // videoCount is taken from the DTO, not from videoList.size(), so the two can differ.
      return new HashtagCard(backgroundImage, bannerImage, hashtagId, image, title, videoCount, videoList);
   }

   /**
    * Suspending entry point as seen from Java. withContext runs MapContinuation on the dispatcher
    * and returns either the Result or the coroutine-suspended marker; in the second case it
    * resumes the continuation later. The block is created with a null completion, and withContext
    * binds it through create. Mapping errors come back as a failed Result, not as an exception.
    */
   public final Object map(DiscoverChallengesDto dto, CoroutineDispatcher dispatcher, Continuation<? super Result<DiscoverChallenges>> continuation) {
      return BuildersKt.withContext(dispatcher, new MapContinuation(dto, null), continuation);
   }
}
