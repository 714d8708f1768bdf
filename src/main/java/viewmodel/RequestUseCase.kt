package viewmodel

import androidx.lifecycle.ViewModel
import com.miriria.data.network.api.FirebaseApi
import com.miriria.data.network.dto.fcm.FirebaseTokenRequestDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ApiResult
import request.RequestParams
import result.TokenResult

/**
 * Sends the device's push token to the module's backend (PUT v1/user/profile/firebaseToken).
 */
class RequestUseCase(private val firebaseApi: FirebaseApi) : ViewModel() {

    /** One answer per collection: Success when the backend took the token, else Failure. */
    fun updateToken(params: RequestParams): Flow<TokenResult> = flow {
        val answer = firebaseApi.setFirebaseToken(
            FirebaseTokenRequestDto(params.token, params.nonce, params.deviceId)
        )
        emit(
            when (answer) {
                is ApiResult.Success -> TokenResult.Success
                is ApiResult.Error -> TokenResult.Failure(answer.exception)
            }
        )
    }
}
