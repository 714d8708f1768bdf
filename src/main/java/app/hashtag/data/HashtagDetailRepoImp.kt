/*
 * Fetches hashtag details and a paged feed of hashtag videos from HashtagDetailApi and turns them
 * into app models for the HashtagApi interface. Both methods follow the same pattern. A successful
 * network response is rebuilt with its status code and headers kept, and only its body is mapped,
 * using the injected dispatcher. An error response passes through unchanged, and the result is
 * then converted with toResult and flattened into one Result.
 */
package app.hashtag.data

import app.api.HashtagApi
import app.client.model.HomeFeed
import app.feed.mapping.FeedVideoMapper
import app.feed.mapping.FeedVideoMapper.map
import app.hashtag.HashtagDetailInfo
import bu.HashtagDetailMapper
import network.ApiResult as NetworkResponse
import network.toResult
import com.miriria.data.network.api.HashtagDetailApi
import core.result.Result
import core.result.flatten
import kotlinx.coroutines.CoroutineDispatcher

class HashtagDetailRepoImp(
    private val hashtagDetailApi: HashtagDetailApi,
    private val coroutineDispatcher: CoroutineDispatcher) : HashtagApi {

    override suspend fun getHashtagDetail(hashTagName: String): Result<HashtagDetailInfo?> {
        // Map the body of a successful response, keeping its code and headers
        val response = when (val apiResponse = hashtagDetailApi.getHashtagDetail(hashTagName)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                    apiResponse.code,
                    apiResponse.headers,
                    HashtagDetailMapper.map(apiResponse.body, coroutineDispatcher))
            is NetworkResponse.Error -> apiResponse
        }
        return response.toResult().flatten()
    }

    /**
     * page, limit and the hashtag name are passed to the API unchanged, with no range or emptiness
     * checks here.
     */
    override suspend fun getHashtagVideos(page: Int, limit: Int, hashTagName: String): Result<HomeFeed?> {
        // Map the body of a successful response, keeping its code and headers
        val response = when (val apiResponse = hashtagDetailApi.getHashtagVideos(page, limit, hashTagName)) {
            is NetworkResponse.Success -> NetworkResponse.Success(
                    apiResponse.code,
                    apiResponse.headers,
                    apiResponse.body.map(coroutineDispatcher))
            is NetworkResponse.Error -> apiResponse
        }
        return response.toResult().flatten()
    }
}
