/*
 * Implements VideoApi by forwarding remote requests to CreatorApi and saving drafts locally
 * through DraftVideoDao. Every network method follows the same path. It calls one CreatorApi
 * endpoint, and on success rebuilds ApiResult.Success with the original code and headers but with
 * the body passed through a matching mapper along with the shared dispatcher. The result is then
 * converted with toResult and flatten. Errors skip mapping and go through the same conversion. No
 * state is kept between calls beyond the three injected dependencies.
 */
package app.creator

import com.miriria.data.network.api.CreatorApi
import com.miriria.domain.entities.creator.upload.UploadVideoParams
import app.creator.mapper.AutoSuggestionMapper
import app.creator.mapper.CategoryMapper
import app.creator.mapper.MusicMapper
import app.creator.mapper.S3UrlMapper
import app.creator.mapper.TagFriendMapper
import app.creator.mapper.UploadVideoMapper
import app.creator.model.CreatorParams
import app.autosuggest.AutoSuggestionInfo
import app.category.model.CategoryList
import music.MusicList
import tag.friend.TagFriendList
import app.upload.model.S3Url
import app.upload.model.SignedUrlParams
import app.network2.BaseResponse
import draft.DraftVideo
import core.result.Result
import core.result.flatten
import network.ApiResult
import network.toResult
import kotlinx.coroutines.CoroutineDispatcher
import la.DraftVideoDao
import app.api.VideoApi

/**
 * The dispatcher is never used directly here; it is only handed to the mappers.
 */
class CreatorRepositoryImpl(
    private val creatorApi: CreatorApi,
    private val coroutineDispatcher: CoroutineDispatcher,
    private val draftVideoDao: DraftVideoDao
) : VideoApi {
    /**
     * Only params.type reaches the endpoint, while the full params go to S3UrlMapper together with
     * the response body.
     */
    override suspend fun getVideoInfo(params: SignedUrlParams): Result<S3Url> {
        return when (val response = creatorApi.getS3Url(params.type)) {
            is ApiResult.Success -> return ApiResult.Success(response.code, response.headers, S3UrlMapper.map(response.body, coroutineDispatcher, params)).toResult().flatten()
            is ApiResult.Error -> return response.toResult().flatten()
        }
    }

    /**
     * Fetches a page from getAllUsers and maps it to a TagFriendList; page and limit pass through
     * unchanged.
     */
    override suspend fun getTrendingVideos(page: Int, limit: Int): Result<TagFriendList> {
        return when (val response = creatorApi.getAllUsers(page, limit)) {
            is ApiResult.Success -> return ApiResult.Success(response.code, response.headers, TagFriendMapper.map(response.body, coroutineDispatcher)).toResult().flatten()
            is ApiResult.Error -> return response.toResult().flatten()
        }
    }

    /**
     * Stores the draft through DraftVideoDao.insert; no network call is made.
     */
    override suspend fun updateVideo(videoData: DraftVideo) {
        draftVideoDao.insert(videoData)
        kotlin.Result.success(true)
    }

    /**
     * Search, limit and offset are sent to the auto-suggestion endpoint, and creatorParams is also
     * passed on to the mapper.
     */
    override suspend fun getVideoStats(creatorParams: CreatorParams): Result<AutoSuggestionInfo> {
        return when (val response = creatorApi.getAutoSuggestion(creatorParams.search, creatorParams.limit, creatorParams.offset)) {
            is ApiResult.Success -> return ApiResult.Success(response.code, response.headers, AutoSuggestionMapper.map(response.body, coroutineDispatcher, creatorParams)).toResult().flatten()
            is ApiResult.Error -> return response.toResult().flatten()
        }
    }

    override suspend fun getCategoryList(query: String, page: Int, limit: Int): Result<CategoryList> {
        return when (val response = creatorApi.getCategoryList(query, page, limit)) {
            is ApiResult.Success -> return ApiResult.Success(response.code, response.headers, CategoryMapper.map(response.body, coroutineDispatcher)).toResult().flatten()
            is ApiResult.Error -> return response.toResult().flatten()
        }
    }

    override suspend fun getMusicList(query: String, page: Int, limit: Int): Result<MusicList> {
        return when (val response = creatorApi.getMusicList(query, page, limit)) {
            is ApiResult.Success -> return ApiResult.Success(response.code, response.headers, MusicMapper.map(response.body, coroutineDispatcher)).toResult().flatten()
            is ApiResult.Error -> return response.toResult().flatten()
        }
    }

    /**
     * Sends the upload params as they are; the mapped body becomes the BaseResponse inside the
     * result.
     */
    override suspend fun uploadVideo(params : UploadVideoParams): Result<BaseResponse> {
        return when (val response = creatorApi.uploadVideo(params)) {
            is ApiResult.Success -> return ApiResult.Success(response.code, response.headers, UploadVideoMapper.map(response.body, coroutineDispatcher)).toResult().flatten()
            is ApiResult.Error -> return response.toResult().flatten()
        }
    }
}
