/*
 * Serves the discover screens' feed requests by calling matching DiscoverApi endpoints and turning
 * their responses into domain results. Every method reads fields from a DiscoverRequest, calls one
 * endpoint, and branches on the ApiResult. On success it keeps the status code and headers and
 * swaps the body for a mapper's output, computed with the injected dispatcher. On error it passes
 * the response through unchanged. The branch result then goes through toResult() and flatten(), so
 * the mapper's own result becomes the method's single return value. The class keeps no state
 * between calls, so the methods can be called in any order.
 */
package app.notification

import app.api.FeedApi
import app.discover.hashtag.DiscoverHashtagInfo
import app.discover.mapper.AllCategoriesMapper
import app.discover.mapper.AllVideoMapper
import app.discover.mapper.DiscoverChallengesMapper
import app.discover.mapper.DiscoverMapper
import app.discover.mapper.HashtagInfoMapper
import app.discover3.DiscoverChallenges
import app.feed5.AllCategories
import app.feed5.DiscoverInfo
import app.feed5.DiscoverRequest
import network.ApiResult
import network.toResult
import app.video2.AllVideoInfo
import com.miriria.data.network.api.DiscoverApi
import core.result.Result
import core.result.flatten
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher is never used for the network calls. It is only handed to the mappers, which
 * decide where body conversion runs.
 */
class DiscoverRepositoryImpl (private val api: DiscoverApi, private val dispatcher: CoroutineDispatcher) : FeedApi {

    override suspend fun getFeedPage(request: DiscoverRequest): Result<DiscoverInfo> {
        val search: String = request.search
        val limit: Int = request.limit
        val offset: Int = request.offset
        val responseType: String? = request.type
        // The type field is the only nullable input here and is forwarded as is. Search, limit and
        // offset drive paging, for example limit 20 with offset 40 for a third page of twenty.
        return when (val response = api.getFreshArrival(search, limit, offset, responseType)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                DiscoverMapper.mapWidgetData(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * Uses the same paging fields as getFeedRecommended but calls the hashtag search endpoint. It
     * maps the body with the same HashtagInfoMapper, so both methods return the same
     * DiscoverHashtagInfo shape.
     */
    override suspend fun getFeedSubscriptions(request: DiscoverRequest): Result<DiscoverHashtagInfo> {
        val searchTopic: String? = request.search
        val limit: Int = request.limit
        val offset: Int = request.offset
        return when (val response = api.getHashtagSearch(searchTopic, limit, offset)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                HashtagInfoMapper.map(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * This is the only mapper call that also receives the whole request, so the video mapping can
     * depend on request fields as well as the response body.
     */
    override suspend fun getFeedTrending(request: DiscoverRequest): Result<AllVideoInfo> {
        return when (val response = api.getAllVideos(
            request.search,
            request.limit,
            request.offset,
            request.type
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                AllVideoMapper.map(response.body, dispatcher, request)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * Only categoryId is sent. Search, limit and offset on the request are ignored, and the body
     * is mapped into the same widget shape as getFeedPage.
     */
    override suspend fun getFeedFollowing(request: DiscoverRequest): Result<DiscoverInfo> {
        return when (val response = api.getCategories(request.categoryId)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                DiscoverMapper.mapWidgetData(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    // Top profiles
    override suspend fun getFeedFriends(request: DiscoverRequest): Result<DiscoverInfo> {
        // Only the search text reaches the top-profiles endpoint, so no paging fields affect the
        // result.
        val search: String = request.search
        return when (val response = api.getTopProfiles(search)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                DiscoverMapper.mapWidgetData(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    // Category-wise video data
    override suspend fun getFeedLocal(request: DiscoverRequest): Result<DiscoverInfo> {
        // categoryId and type select the videos. Because limit and offset are not sent, repeated
        // calls with the same request ask for the same data.
        return when (val response = api.getCategoryWiseVideo(
            request.categoryId,
            request.type
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                DiscoverMapper.mapWidgetData(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * Search may be null here and is passed through unchanged. The endpoint receives null as the
     * search argument.
     */
    override suspend fun getFeedRecommended(request: DiscoverRequest): Result<DiscoverHashtagInfo> {
        val search: String? = request.search
        val limit: Int = request.limit
        val offset: Int = request.offset
        return when (val response = api.getHashtag(search, limit, offset)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                HashtagInfoMapper.map(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * The challenge mapper is reached through INSTANCE, unlike the other mappers, which are called
     * directly on their names.
     */
    override suspend fun getFeedSearch(request: DiscoverRequest): Result<DiscoverChallenges> {
        val searchTopic: String? = request.search
        val limit: Int = request.limit
        val offset: Int = request.offset
        return when (val response = api.getChallengeSearch(searchTopic, limit, offset)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                DiscoverChallengesMapper.INSTANCE.map(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * Same paging inputs and mapper as getFeedSearch, but this calls the plain challenge list
     * endpoint instead of the search endpoint.
     */
    override suspend fun getFeedTopics(request: DiscoverRequest): Result<DiscoverChallenges> {
        val search: String = request.search
        val limit: Int = request.limit
        val offset: Int = request.offset
        return when (val response = api.getChallenges(
            search,
            limit,
            offset
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                DiscoverChallengesMapper.INSTANCE.map(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * Only the search text is forwarded. Categories come back unpaged and are mapped by
     * AllCategoriesMapper.
     */
    override suspend fun getFeedBanners(request: DiscoverRequest): Result<AllCategories> {
        return when (val response = api.getAllCategories(request.search)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                AllCategoriesMapper.map(response.body, dispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }
}
