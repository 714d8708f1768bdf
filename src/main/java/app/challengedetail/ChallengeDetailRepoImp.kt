/*
 * Fetches one challenge's detail page through ChallengeDetailApi and returns it as a Result. A
 * successful response body is mapped on the injected dispatcher, and error responses pass through
 * unchanged before the final conversion.
 */
package app.challengedetail

import com.miriria.data.network.api.ChallengeDetailApi
import app.api.ChallengeApi
import app.challenge.mapper.ChallengeDetailMapper
import app.challenge.mapper.ChallengeDetailMapper.map
import app.challenge3.ChallengeDetailList
import core.result.Result
import core.result.flatten
import network.ApiResult
import network.toResult
import kotlinx.coroutines.CoroutineDispatcher

class ChallengeDetailRepoImp(
    private val challengeDetailApi: ChallengeDetailApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : ChallengeApi {

    /**
     * startLimit and endLimit are forwarded to the API as given, with no range checking here.
     */
    override suspend fun getChallengeDetail(
        challengeId: String,
        startLimit: Int,
        endLimit: Int
    ): Result<ChallengeDetailList> {
        // A successful body is mapped while its status code and headers are kept
        val response = when (val apiResult = challengeDetailApi.getChallengeDetail(challengeId, startLimit, endLimit)) {
            is ApiResult.Success -> ApiResult.Success(
                apiResult.code,
                apiResult.headers,
                apiResult.body.map(coroutineDispatcher)
            )
            is ApiResult.Error -> apiResult
        }
        // toResult converts either ApiResult branch, and flatten reduces that to the declared
        // Result<ChallengeDetailList>.
        return response.toResult().flatten()
    }
}
