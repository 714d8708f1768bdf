/*
 * Calls a notification network API for video details, comments, likes, notification lists and read
 * flags, and returns each outcome as a Result. Each method turns its request into path or query
 * values or a request object and makes one suspend call. It then passes a successful body through
 * a mapper along with the shared coroutine dispatcher, and converts the outcome with toResult and
 * flatten. The methods share no mutable state, so they can be called in any order and
 * independently.
 */
package app.notification

import app.api.LiveStreamApi
import app.comment2.IsReadNotificationRequest
import app.comment2.IsReadNotification as IsReadNotificationResponse
import app.comment2.LikePostResponse
import app.comment2.LikeRequest
import app.comment2.NotificationDetail as NotificationDetailResponse
import app.comment2.NotificationDetailsRequest
import app.comment2.NotificationInfo
import app.comment2.NotificationRequest
import app.comment2.PostCommentRequest
import app.comment2.PostCommentResponse
import app.mapper.IsReadNotificationMapper
import app.mapper.LikePostMapper
import app.mapper.NotificationDetailsMapper
import app.mapper.NotificationMapper
import app.mapper.PostCommentMapper
import com.miriria.data.network.api.NotificationApi
import com.miriria.data.network.dto.notification.IsReadNotificationRequestDto
import com.miriria.data.network.dto.notification.LikeRequestDto
import com.miriria.data.network.dto.notification.PostCommentRequestDto
import core.result.Result
import core.result.flatten
import kotlinx.coroutines.CoroutineDispatcher
import network.ApiResult
import network.toResult

/**
 * Implements LiveStreamApi over the injected NotificationApi. Every mapper gets the dispatcher
 * given here, so it decides the dispatcher mapping work is handed to. Responses are not cached, so
 * each call goes to the network again.
 */
class NotificationRepositoryImpl(private val notificationApi: NotificationApi,private val coroutineDispatcher: CoroutineDispatcher) : LiveStreamApi {
    // Each call maps the body of a successful response (keeping code and headers) and passes failures through unchanged.
    override suspend fun createOrder(request: NotificationDetailsRequest): Result<NotificationDetailResponse> =
        when (val response = notificationApi.getVideoDetailData(request.videoId, request.limit,request.offset)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                NotificationDetailsMapper.INSTANCE.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()

    /**
     * Posts a comment by copying assetId, userId, topicId and raw into PostCommentRequestDto in
     * that order. PostCommentMapper is called directly rather than through an INSTANCE holder as
     * the other mappers are, but its result is wrapped the same way.
     */
    override suspend fun getOrderStatus(request: PostCommentRequest): Result<PostCommentResponse> =
        when (val response = notificationApi.postComment(
            PostCommentRequestDto(request.assetId,request.userId,request.topicId,request.raw))) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                PostCommentMapper.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()

    /**
     * Posts a like built from videoId, userId and status. The status value is sent unchecked, so
     * whatever the caller set is what the server receives.
     */
    override suspend fun cancelOrder(request: LikeRequest): Result<LikePostResponse> =
        when (val response = notificationApi.postLike(LikeRequestDto(request.videoId,request.userId,request.status))) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                LikePostMapper.INSTANCE.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()

    /**
     * The page size goes as limit and the 1-based page as offset, unchecked, so zero or negative
     * values reach the server as they are.
     */
    override suspend fun getOrderHistory(request: NotificationRequest): Result<NotificationInfo> =
        when (val response = notificationApi.getNotification(request.limit, request.page)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                NotificationMapper.INSTANCE.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()

    /**
     * The request's url is the address marked (v1/notification/ID); the body carries the id and
     * the read flag.
     */
    override suspend fun getOrderDetail(request: IsReadNotificationRequest): Result<IsReadNotificationResponse> =
        when (val response = notificationApi.getIsReadNotification(request.url,
            IsReadNotificationRequestDto(request.id,request.isRead)
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                IsReadNotificationMapper.INSTANCE.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
}
