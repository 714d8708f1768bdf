package firebase

import com.miriria.data.network.api.FirebaseApi
import com.miriria.data.network.dto.fcm.FirebaseTokenRequestDto
import core.result.Result
import domain.FirebaseRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.ApiResult
import network.toResult

/**
 * Sends the token to the profile's firebaseToken endpoint; a success answer gives its success flag,
 * errors pass through.
 */
class FirebaseRepositoryImpl(
    private val firebaseApi: FirebaseApi,
    private val coroutineDispatcher: CoroutineDispatcher
) : FirebaseRepository {

    override suspend fun setFirebaseToken(token: String, deviceId: String, platform: String): Result<Boolean> =
        when (val response = firebaseApi.setFirebaseToken(FirebaseTokenRequestDto(token, deviceId, platform))) {
            is ApiResult.Success -> withContext(coroutineDispatcher) {
                Result.success(response.body.success == true)
            }
            is ApiResult.Error -> response.toResult()
        }
}
