/*
 * Declares the Retrofit suspend endpoints behind the home feed: app config, paged video lists,
 * likes, comments and replies, reports, curated rails, view events and client sign-in. Each method
 * is a Kotlin suspend function seen from Java, so Retrofit treats the trailing Continuation as the
 * suspension point and completes it with an ApiResult around the response DTO. Paged calls pass
 * limit and offset as integers, which are always sent, while a null String query is left out of
 * the URL.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.curation.WidgetResponseDto;
import com.miriria.data.network.dto.challengeDetail.ChallengeDetailVideoResDto;
import com.miriria.data.network.dto.feed.ClientTokenVerifyResDto;
import com.miriria.data.network.dto.feed.FeedVideoResDto;
import com.miriria.data.network.dto.feed.MetaIdsResDto;
import com.miriria.data.network.dto.feed.TopProfileResDto;
import com.miriria.data.network.dto.feed.VideoEventResDto;
import com.miriria.data.network.dto.feed.comment.CommentListResDto;
import com.miriria.data.network.dto.feed.comment.DeleteCommentResDto;
import com.miriria.data.network.dto.feed.comment.EditCommentResDto;
import com.miriria.data.network.dto.feed.comment.PostCommentResDto;
import com.miriria.data.network.dto.feed.config.ConfigDto;
import com.miriria.data.network.dto.feed.like.PostVideoLikeResDto;
import com.miriria.data.network.dto.feed.like.VideoLikeResDto;
import com.miriria.data.network.dto.feed.report.PostReportResDto;
import com.miriria.data.network.dto.feed.report.ReportDataResDto;
import com.miriria.data.network.dto.hashtagDetail.HashtagDetailVideoResDto;
import com.miriria.data.network.dto.notification.NotificationDetailDto;
import com.miriria.data.network.dto.profile.UserVideoResDto;
import com.miriria.domain.entities.feed.MetaIdsReqDto;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import app.comment.EditCommentReqDto;
import app.comment.PostCommentReqDto;

import videolike.VideosLikeRequest;
import ic.VideoLikeRequestDto;

import data.video.PostReportRequest;

import app.video.VideoEventByUserReq;

import app.client.model.ClientTokenVerifyReq;

import kotlin.coroutines.Continuation;

public interface HomeFeedApi {

    @GET("v1/user/config")
    Object getConfigData(
        Continuation<? super ApiResult<ConfigDto>> continuation
    );

    /**
     * shoppable is an int, so it goes out on every request, even when it is 0.
     */
    @GET("v1/creator/fetchVideoList")
    Object getVideos(
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("shoppable") int shoppable,
        Continuation<? super ApiResult<FeedVideoResDto>> continuation
    );

    /**
     * Although named like a getter, this is a POST, so MetaIdsReqDto can travel in the body.
     */
    @POST("v1/user/profile/MetaIds")
    Object getMetaIds(
        @Body MetaIdsReqDto metaIdsReqDto,
        Continuation<? super ApiResult<MetaIdsResDto>> continuation
    );

    /**
     * Edit and delete both send an EditCommentReqDto; only the HTTP method and the response DTO
     * differ.
     */
    @PUT("v1/activity-timeline/comment")
    Object editComment(
        @Body EditCommentReqDto commentRequestDto,
        Continuation<? super ApiResult<EditCommentResDto>> continuation
    );

    /**
     * DELETE is declared through HTTP with hasBody = true so the EditCommentReqDto can travel in
     * the body. Edit (PUT), post (POST) and list (GET) share this path.
     */
    @HTTP(method = "DELETE", path = "v1/activity-timeline/comment", hasBody = true)
    Object deleteComment(
        @Body EditCommentReqDto commentRequestDto,
        Continuation<? super ApiResult<DeleteCommentResDto>> continuation
    );

    /**
     * Video details come back as NotificationDetailDto rather than a feed type.
     */
    @GET("v1/creator/video/details")
    Object getVideoDetail(
        @Query("videoId") String videoId,
        Continuation<? super ApiResult<NotificationDetailDto>> continuation
    );

    /**
     * Rails are chosen by placement and paged by limit and offset, whereas DiscoverApi reads a
     * single rail through the curated/id path.
     */
    @GET("v1/content/curated")
    Object getCuration(
        @Query("placement") String placement,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<WidgetResponseDto>> continuation
    );

    /**
     * Posts a VideoEventByUserReq body and gets a VideoEventResDto back.
     */
    @POST("v1/activity-timeline/eventAction")
    Object videoEventByUser(
        @Body VideoEventByUserReq request,
        Continuation<? super ApiResult<VideoEventResDto>> continuation
    );

    /**
     * Sends a ClientTokenVerifyReq to the sign-in path and returns ClientTokenVerifyResDto.
     */
    @POST("v1/client/signin")
    Object verifyClientToken(
        @Body ClientTokenVerifyReq request,
        Continuation<? super ApiResult<ClientTokenVerifyResDto>> continuation
    );

    /**
     * Although named like a getter, this is a POST: the VideosLikeRequest goes in the body and a
     * PostVideoLikeResDto comes back.
     */
    @POST("v1/creator/fetchVideoList/likes")
    Object getVideoLikeByUser(
        @Body VideosLikeRequest request,
        Continuation<? super ApiResult<PostVideoLikeResDto>> continuation
    );

    /**
     * Replies are keyed by postId, while getCommentList sends its id as topicId.
     */
    @GET("v1/activity-timeline/commentReply")
    Object getCommentReply(
        @Query("postId") String postId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<CommentListResDto>> continuation
    );

    /**
     * The parameter named response is the request body sent to the server.
     */
    @POST("v1/creator/report")
    Object postReport(
        @Body PostReportRequest response,
        Continuation<? super ApiResult<PostReportResDto>> continuation
    );

    @GET("v1/creator/reports")
    Object getReportData(
        Continuation<? super ApiResult<ReportDataResDto>> continuation
    );

    /**
     * A single POST path serves both like and unlike, with the VideoLikeRequestDto as the body.
     */
    @POST("v1/creator/like")
    Object videoLikeUnlike(
        @Body VideoLikeRequestDto response,
        Continuation<? super ApiResult<VideoLikeResDto>> continuation
    );

    /**
     * The Java parameter postId is sent under the query name topicId.
     */
    @GET("v1/activity-timeline/comment")
    Object getCommentList(
        @Query("topicId") String postId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<CommentListResDto>> continuation
    );

    @POST("v1/activity-timeline/comment")
    Object postComment(
        @Body PostCommentReqDto postCommentRequestDto,
        Continuation<? super ApiResult<PostCommentResDto>> continuation
    );

    /**
     * Returns ChallengeDetailVideoResDto, while ChallengeDetailApi reads the challenge itself from
     * v1/challenges/detail.
     */
    @GET("v1/challenges/videoList")
    Object getChallengeVideoList(
        @Query("hashtagId") String hashtagId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("c_type") String cType,
        Continuation<? super ApiResult<ChallengeDetailVideoResDto>> continuation
    );

    /**
     * c_type is a String, so passing null drops it from the URL and leaves only userId and paging.
     */
    @GET("v1/user/profile/videoList")
    Object getUserVideoList(
        @Query("userId") String userId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("c_type") String cType,
        Continuation<? super ApiResult<UserVideoResDto>> continuation
    );

    /**
     * This is the same v2/hashtag/videos path as HashtagDetailApi.getHashtagVideos, but with the
     * name first and the response parsed into HashtagDetailVideoResDto.
     */
    @GET("v2/hashtag/videos")
    Object getHashtagVideoList(
        @Query("hashtagName") String hashtag,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<HashtagDetailVideoResDto>> continuation
    );

    /**
     * Unlike DiscoverApi.getTopProfiles, this call takes no search text and uses
     * v1/user/topProfiles.
     */
    @GET("v1/user/topProfiles")
    Object getTopProfiles(
        Continuation<? super ApiResult<TopProfileResDto>> continuation
    );
}
