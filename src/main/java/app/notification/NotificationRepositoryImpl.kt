package app.notification

import app.api.LiveStreamApi
import app.comment2.IsReadNotificationRequest
import app.comment2.IsReadNotificationResponse
import app.comment2.LikePostResponse
import app.comment2.LikeRequest
import app.comment2.NotificationDetailResponse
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
 * The dispatcher goes only to the mappers; the network calls themselves run on the caller's
 * context. Each mapper's output is itself a result, so flatten makes a failed mapping surface the
 * same way as a failed request.
 */
class NotificationRepositoryImpl(private val notificationApi: NotificationApi,private val coroutineDispatcher: CoroutineDispatcher) : LiveStreamApi {
    // Each call maps the body of a successful response (keeping code and headers) and passes failures through unchanged.
    override suspend fun getVideoDetailData(request: NotificationDetailsRequest): Result<NotificationDetailResponse> =
        when (val response = notificationApi.getVideoDetailData(request.videoId, request.limit,request.offset)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                NotificationDetailsMapper.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Failure -> response
        }.toResult().flatten()

    /**
     * The DTO takes its arguments by position, so assetId, userId, topicId and raw must stay in
     * the DTO's constructor order.
     */
    override suspend fun postComment(request: PostCommentRequest): Result<PostCommentResponse> =
        when (val response = notificationApi.postComment(
            PostCommentRequestDto(request.assetId,request.userId,request.topicId,request.raw))) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                PostCommentMapper.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Failure -> response
        }.toResult().flatten()

    /**
     * isStatus is forwarded as given; this layer adds no toggle logic.
     */
    override suspend fun postLike(request: LikeRequest): Result<LikePostResponse> =
        when (val response = notificationApi.postLike(LikeRequestDto(request.videoId,request.userId,request.isStatus))) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                LikePostMapper.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Failure -> response
        }.toResult().flatten()

    /**
     * page and limit pass through unchecked, so zero or negative values reach the server as they
     * are.
     */
    override suspend fun getNotification(request: NotificationRequest): Result<NotificationInfo> =
        when (val response = notificationApi.getNotification(request.page, request.limit)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                NotificationMapper.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Failure -> response
        }.toResult().flatten()

    /**
     * id is sent apart from the body DTO, which carries only url and isRead.
     */
    override suspend fun getIsReadNotification(request: IsReadNotificationRequest): Result<IsReadNotificationResponse> =
        when (val response = notificationApi.getIsReadNotification(request.id,
            IsReadNotificationRequestDto(request.url,request.isRead)
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                IsReadNotificationMapper.map(response.body,coroutineDispatcher)
            )
            is ApiResult.Failure -> response
        }.toResult().flatten()
}
