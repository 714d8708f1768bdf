/*
 * Fetches curation widgets from two network APIs and turns each response into a domain Result.
 * Both methods follow the same path: call the API with paging values, rebuild a successful
 * ApiResult around the mapped payload while keeping its status code and headers, then convert it
 * in two steps. The coroutine dispatcher is passed to CurationMapper for the mapping work. The two
 * methods differ only in which API, lookup key and mapper function they use.
 */
package app.notification

import com.miriria.data.network.api.DiscoverApi
import com.miriria.data.network.api.HomeFeedApi
import com.miriria.domain.entities.curation.WidgetResponse
import ea.ApiResult
import ea.toResult
import core.result.Result
import core.result.toDomainResult
import app.video.CategoryParams
import kotlinx.coroutines.CoroutineDispatcher
import app.curation2.CurationMapper
import widget.WidgetDetailResponse
import app.feed5.DiscoverParams
import app.api.CurationApi

class CurationRepositoryImpl(
    private val homeFeedAp: HomeFeedApi,
    private val discoverApi: DiscoverApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : CurationApi {

    override suspend fun getCurationData(discoverParams: DiscoverParams): Result<WidgetResponse> {
        // Arguments go in the order type, limit, offset, all copied from DiscoverParams.
        val apiResult = homeFeedAp.getCuration(
            discoverParams.curationType,
            discoverParams.limit,
            discoverParams.offset,
        )
        // Only a successful response gets its payload mapped; failures pass through unchanged.
        val mappedResult = when (apiResult) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                CurationMapper.mapWidgetResponse(apiResult.data, coroutineDispatcher),
            )
            is ApiResult.Failure -> apiResult
        }
        return mappedResult.toResult().toDomainResult()
    }

    /**
     * Same flow as getCurationData, but looks up by category id on DiscoverApi and maps with
     * mapWidgetDetail.
     */
    override suspend fun getCurationById(categoryParams: CategoryParams): Result<WidgetDetailResponse> {
        val apiResult = discoverApi.getCurationById(
            categoryParams.categoryId,
            categoryParams.limit,
            categoryParams.offset,
        )
        // As above, a failure passes through without mapping.
        val mappedResult = when (apiResult) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                CurationMapper.mapWidgetDetail(apiResult.data, coroutineDispatcher),
            )
            is ApiResult.Failure -> apiResult
        }
        return mappedResult.toResult().toDomainResult()
    }
}
