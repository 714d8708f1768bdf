/*
 * Implements UserValidationApi2 by forwarding a validation request to
 * UserValidationApi.sdkInitialize. A successful body is mapped with UserValidationMapper, which
 * receives the dispatcher, while errors are returned as they came. The ApiResult is then turned
 * into a Result and the nested result is flattened into one level.
 */
package app.notification

import com.miriria.data.network.api.UserValidationApi
import com.miriria.domain.entities.userValidation.UserValidationResponse
import app.api.UserValidationApi2
import app.validation.UserValidationMapper
import validation.UserValidationRequest
import core.result.Result
import core.result.flatten
import network.ApiResult
import network.toResult
import kotlinx.coroutines.CoroutineDispatcher

class UserValidationRepositoryImpl(
    private val userValidationApi: UserValidationApi,
    private val coroutineDispatcher: CoroutineDispatcher,
) : UserValidationApi2 {

    override suspend fun validateUser(request: UserValidationRequest): Result<UserValidationResponse> =
        when (val response = userValidationApi.sdkInitialize(
            request.accessToken,
            request.sdkVersion,
            request.appPlatform,
            request.requestTimeStamp,
            request.deviceId,
            request.apiKey
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                UserValidationMapper.map(response.body, coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
}
