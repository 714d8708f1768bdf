/*
 * Adapts HomeFeedApi network calls to the CommentApi contract for feed videos, likes, user events,
 * token checks, comments, reports, meta ids, config and several video lists. Every method follows
 * one path: call feedApi, and on ApiResult.Success hand the body and the injected dispatcher to a
 * dedicated mapper. It then rebuilds a Success that carries the original status code and headers
 * with the mapped value, and converts it through toResult().flatten(). On ApiResult.Error only the
 * exception becomes Result.failure. The class holds no state beyond its two constructor values, so
 * its methods carry no required call order.
 */
package app.feed4

import app.api.CommentApi
import app.challenge.mapper.ChallengeVideoMapper
import app.challenge3.ChallengeDetailVideos
import app.client.model.ClientTokenVerifyReq
import app.client.model.ClientUserInfo2
import app.client.model.HomeFeed
import app.client.model.MetaIds
import app.comment.Comments as Comments2
import app.comment.DeleteComment
import app.comment.EditComment
import app.comment.EditCommentReqDto
import app.comment.PostComment
import app.comment.PostCommentReqDto
import app.comment2.NotificationDetail as NotificationDetailResponse
import app.config.ConfigResponse
import app.config3.ConfigMapper
import app.dto.UserVideos
import app.hashtag.HashtagDetailVideos
import bu.HashtagVideosMapper
import app.mapper.NotificationDetailsMapper
import app.mappers.profile.UserVideoListMapper2
import network.ApiResult
import network.toResult
import app.video.VideoEventByUserReq
import app.video.VideoUserEvent
import com.miriria.data.network.api.HomeFeedApi
import com.miriria.domain.entities.feed.MetaIdsReqDto
import comment.CommentListMapper
import comment.DeleteCommentMapper
import comment.EditCommentMapper
import comment.PostCommentMapper
import core.result.Result
import core.result.flatten
import data.video.PostReportRequest
import data.video.PostVideoReport
import data.video.ReportVideo
import feed.like.mapper.VideosLikeByUserMapper
import feed.report.mapper.PostReportMapper
import feed.report.mapper.ReportDataMapper
import app.feed.mapping.ClientUserTokenVerifyMapper
import app.feed.mapping.FeedVideoMapper
import app.feed.mapping.MetaIdsMapper
import app.feed.mapping.VideoEventByUserMapper
import kotlinx.coroutines.CoroutineDispatcher
import videolike.VideoLikeList
import videolike.VideosLikeRequest

/**
 * The dispatcher is never used directly here; it is only forwarded to the mappers. No context
 * switch wraps the network call in this class, so any threading of the call rests with feedApi and
 * the caller.
 */
class HomeFeedRepositoryImpl(private val feedApi: HomeFeedApi, private val dispatcher: CoroutineDispatcher
) : CommentApi {

    // Home feed video list
    override suspend fun getFollowSuggestions(page: Int, limit: Int): Result<HomeFeed> {
        // The when is an expression over ApiResult, so the two branches must cover every subtype;
        // adding a subtype would stop this compiling. The third argument to getVideos is fixed at
        // 5 and never comes from the caller: page=2, limit=10 sends getVideos(2, 10, 5).
        return when (val response =
            feedApi.getVideos(page, limit, 5)) {
            is ApiResult.Success -> {
                // with(FeedVideoMapper) brings the mapper's member extension map into scope, so
                // body.map(dispatcher) resolves only inside this block.
                val res = with(FeedVideoMapper) { response.body.map(dispatcher) }
                // Rebuilding Success keeps the server's code and headers next to the mapped value
                // before toResult().flatten() produces the Result<HomeFeed> this method declares;
                // the same closing step repeats in every method below.
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // like videos list
    override suspend fun getVideoLikeByUser(payload: VideosLikeRequest): Result<VideoLikeList> {
        // The payload is passed to the API unchanged.
        return when (val response = feedApi.getVideoLikeByUser(payload)) {
            is ApiResult.Success -> {
                // Unlike the scoped call in the feed method, this mapper takes the body and
                // dispatcher as plain arguments.
                val res = VideosLikeByUserMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // video event by user
    override suspend fun videoEventByUser(request: VideoEventByUserReq): Result<VideoUserEvent> {
        return when (val response = feedApi.videoEventByUser(request)) {
            is ApiResult.Success -> {
                // This uses the same scoped-extension form as FeedVideoMapper, so map is resolved
                // from VideoEventByUserMapper only inside with.
                val res =
                    with(VideoEventByUserMapper) { response.body.map(dispatcher) }
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // verify client token
    override suspend fun verifyClientToken(request: ClientTokenVerifyReq): Result<ClientUserInfo2> {
        // The request goes through unchanged, and the mapped body becomes the ClientUserInfo2
        // result.
        return when (val response = feedApi.verifyClientToken(request)) {
            is ApiResult.Success -> {
                val res = ClientUserTokenVerifyMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // post comment
    override suspend fun postComment(request: PostCommentReqDto): Result<PostComment> {
        // The new comment is sent as PostCommentReqDto, and PostCommentMapper shapes the reply.
        return when (val response = feedApi.postComment(request)) {
            is ApiResult.Success -> {
                val res = PostCommentMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // delete comment
    override suspend fun deleteComment(request: EditCommentReqDto): Result<DeleteComment> {
        // deleteComment and editComment both take EditCommentReqDto, so a change to that DTO
        // affects both calls.
        return when (val response = feedApi.deleteComment(request)) {
            is ApiResult.Success -> {
                val res = DeleteCommentMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // comment list
    override suspend fun getCommentLikes(videoId: String, page: Int, limit: Int): Result<Comments2> {
        // This fetches the comment list for videoId with the given page and limit; its mapper is
        // shared with the reply list below, so both return Comments2.
        return when (val response = feedApi.getCommentList(videoId, page, limit)) {
            is ApiResult.Success -> {
                val res = CommentListMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // edit comment
    override suspend fun editComment(request: EditCommentReqDto): Result<EditComment> {
        // The result comes from EditCommentMapper rather than DeleteCommentMapper, even though
        // both calls send the same request type.
        return when (val response = feedApi.editComment(request)) {
            is ApiResult.Success -> {
                val res = EditCommentMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // post report
    override suspend fun updateSettings(request: PostReportRequest): Result<PostVideoReport> {
        // The PostReportRequest is forwarded to feedApi.postReport as is.
        return when (val response = feedApi.postReport(request)) {
            is ApiResult.Success -> {
                // PostReportMapper is reached through its INSTANCE member rather than called
                // directly, unlike most mappers here.
                val res = PostReportMapper.INSTANCE.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // get report list
    override suspend fun getReportData(): Result<ReportVideo> {
        // No arguments are sent; the whole answer comes from the API body.
        return when (val response = feedApi.getReportData()) {
            is ApiResult.Success -> {
                // ReportDataMapper uses the same INSTANCE access as PostReportMapper.
                val res = ReportDataMapper.INSTANCE.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // video meta ids
    override suspend fun getMetaIds(request: MetaIdsReqDto): Result<MetaIds> {
        // MetaIdsReqDto comes from the domain entities package and is sent unchanged.
        return when (val response = feedApi.getMetaIds(request)) {
            is ApiResult.Success -> {
                val res = MetaIdsMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // config data
    override suspend fun getConfigData(): Result<ConfigResponse> {
        // ConfigMapper exposes mapConfig rather than map, but it takes the same body and
        // dispatcher pair.
        return when (val response = feedApi.getConfigData()) {
            is ApiResult.Success -> {
                val data = ConfigMapper.mapConfig(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, data).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // user video list
    override suspend fun getUserVideoList(userId: String, page: Int, limit: Int, type: String): Result<UserVideos> {
        // Arguments are forwarded in the same order: userId "u1", page 1, limit 20 and type "t"
        // give getUserVideoList("u1", 1, 20, "t").
        return when (val response = feedApi.getUserVideoList(userId, page, limit, type)) {
            is ApiResult.Success -> {
                // UserVideoListMapper2 turns the body into UserVideos.
                val data = UserVideoListMapper2.map(
                    response.body, dispatcher,
                )
                ApiResult.Success(response.code, response.headers, data).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // Reply list
    override suspend fun getCommentReply(commentId: String, page: Int, limit: Int): Result<Comments2> {
        // Replies are keyed by commentId instead of videoId, but they reuse CommentListMapper, so
        // any change to that mapper affects both this and the comment list.
        return when (val response = feedApi.getCommentReply(commentId, page, limit)) {
            is ApiResult.Success -> {
                val res = CommentListMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // challenge video list
    override suspend fun getChallengeVideoList(id: String, page: Int, limit: Int, type: String): Result<ChallengeDetailVideos> {
        // Like the user video list, this forwards id, page, limit and type in order.
        return when (val response = feedApi.getChallengeVideoList(id, page, limit, type)) {
            is ApiResult.Success -> {
                // ChallengeVideoMapper produces ChallengeDetailVideos from the body.
                val data = ChallengeVideoMapper.map(
                    response.body, dispatcher,
                )
                ApiResult.Success(response.code, response.headers, data).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // video detail
    override suspend fun getComments(videoId: String, page: Int, limit: Int): Result<NotificationDetailResponse> {
        // This requests the detail for videoId from getVideoDetail, and the body maps into
        // NotificationDetail from app.comment2, imported here as NotificationDetailResponse.
        return when (val response = feedApi.getVideoDetail(videoId)) {
            is ApiResult.Success -> {
                // NotificationDetailsMapper is reached through INSTANCE, like the report mappers.
                val res = NotificationDetailsMapper.INSTANCE.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, res).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }

    // get hashtag video list with id
    override suspend fun getCommentsByType(id: String, page: Int, limit: Int, type: String): Result<HashtagDetailVideos> {
        // Id, page and limit go to getHashtagVideoList, and the body maps into
        // HashtagDetailVideos.
        return when (val response = feedApi.getHashtagVideoList(id, page, limit)) {
            is ApiResult.Success -> {
                // HashtagVideosMapper is imported from the bu package, unlike the other mappers,
                // and is called with body and dispatcher.
                val data = HashtagVideosMapper.map(response.body, dispatcher)
                ApiResult.Success(response.code, response.headers, data).toResult().flatten()
            }

            is ApiResult.Error -> Result.failure(response.exception)
        }
    }
}
