/*
 * Declares Retrofit endpoints for the notification feed, paged video details, likes, comments and
 * marking notifications read. Each method ends with a Continuation, so it is a coroutine suspend
 * call whose parsed body arrives wrapped in ApiResult. Retrofit builds the implementation from the
 * annotations alone, so the HTTP verb, path and parameter names here are the whole contract with
 * the server.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.notification.IsReadNotificationDto;
import com.miriria.data.network.dto.notification.IsReadNotificationRequestDto;
import com.miriria.data.network.dto.notification.LikePostResponseDto;
import com.miriria.data.network.dto.notification.LikeRequestDto;
import com.miriria.data.network.dto.notification.NotificationDetailDto;
import com.miriria.data.network.dto.notification.NotificationInfoDto;
import com.miriria.data.network.dto.notification.PostCommentRequestDto;
import com.miriria.data.network.dto.notification.PostCommentResponseDto;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

public interface NotificationApi {

    /**
     * limit and offset become query parameters, so getNotification(20, 40, c) requests
     * v1/notification/all?limit=20&offset=40.
     */
    @GET("v1/notification/all")
    Object getNotification(
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<NotificationInfoDto>> continuation
    );

    @GET("v1/creator/video/details")
    Object getVideoDetailData(
        @Query("videoId") String videoId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<NotificationDetailDto>> continuation
    );

    @POST("v1/creator/like")
    Object postLike(
        @Body LikeRequestDto likeRequestDto,
        Continuation<? super ApiResult<LikePostResponseDto>> continuation
    );

    @POST("v1/creator/v2/comment")
    Object postComment(
        @Body PostCommentRequestDto postCommentRequestDto,
        Continuation<? super ApiResult<PostCommentResponseDto>> continuation
    );

    /**
     * The annotation has no path, so the caller must supply the target in url, and the DTO is sent
     * as the PUT body.
     */
    @PUT
    Object getIsReadNotification(
        @Url String url,
        @Body IsReadNotificationRequestDto dto,
        Continuation<? super ApiResult<IsReadNotificationDto>> continuation
    );
}
