/*
 * Implements AuthApi on top of the injected SignInSignUpApi. Each method copies its request into a
 * network DTO, or passes only the email, and awaits the call. A success keeps its HTTP code and
 * headers and has its body mapped into a domain model by a mapper that receives the constructor's
 * dispatcher; an error is returned as it came. The result is then converted to Result and
 * flattened. The class holds no state beyond the lazily injected API and the dispatcher, so calls
 * can be made in any order.
 */
package app.notification

import com.miriria.data.network.api.SignInSignUpApi
import com.miriria.data.network.dto.login.signin.SignInRequestDto
import com.miriria.data.network.dto.login.signup.SignUpRequestDto
import com.miriria.data.network.dto.social.SocialLogInRequestDto
import com.miriria.domain.entities.signin.SignInResponse
import app.api.AuthApi
import auth.request.SignUpRequest
import auth.SignInReq
import app.auth.validation.ValidationEmailRequest
import app.auth.validation.ValidationEmailResponse
import app.auth2.ForgotPasswordRequest
import app.model.login.SocialLogInReq
import app.network2.BaseResponse
import app.data.mappers.ForgotPasswordMapper
import app.data.mappers.SignInMapper
import app.data.mappers.SignUpMapper
import app.data.mappers.ValidationEmailMapper
import core.result.Result
import core.result.flatten
import network.ApiResult
import network.toResult
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent.inject

/**
 * The dispatcher is never used for the network calls themselves; it is only handed to each mapper.
 */
class SignInSignUpRepositoryImp(
    private val coroutineDispatcher: CoroutineDispatcher
) : AuthApi {

    /**
     * Resolved lazily through Koin under the qualifier "login_session", so the binding is looked
     * up on first access; if none is registered with that qualifier, the failure surfaces at the
     * first call rather than at construction.
     */
    val signInSignUpApi by inject<SignInSignUpApi>(SignInSignUpApi::class.java, named("login_session"))

    override suspend fun signInWithSocial(request: SignInReq): Result<SignInResponse> {
        // Sends the password sign-in request; all eight fields, including fullName, autoCreate and
        // metaKeys, are copied by name, so argument order does not matter here.
        val requestDto = SignInRequestDto(
            password = request.password,
            email = request.email,
            firebaseToken = request.firebaseToken,
            deviceId = request.deviceId,
            deviceType = request.deviceType,
            fullName = request.fullName,
            autoCreate = request.autoCreate,
            metaKeys = request.metaKeys
        )
        // Only the success body is mapped; errors pass through unchanged
        return when (val response = signInSignUpApi.signIn(requestDto)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                SignInMapper.mapSignIn(response.body, coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }

    /**
     * Builds the sign-up DTO from ten request fields and calls signUp, mapping a successful body
     * with SignUpMapper.
     */
    override suspend fun verifyOtp(request: SignUpRequest): Result<BaseResponse> {
        val requestDto = SignUpRequestDto(
            email = request.email,
            fullName = request.fullName,
            password = request.password,
            userName = request.userName,
            deviceId = request.deviceId,
            deviceType = request.deviceType,
            planType = request.planType,
            termConditionAccepted = request.termConditionAccepted,
            metaKeys = request.metaKeys,
            invitationCode = request.invitationCode
        )
        // toResult turns the ApiResult into a Result, and flatten collapses the nesting left
        // because the mapped body is itself a result, so the caller sees a single level.
        return when (val response = signInSignUpApi.signUp(requestDto)) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                SignUpMapper.INSTANCE.map(response.body, coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }
    override suspend fun registerUser(request: ValidationEmailRequest): Result<ValidationEmailResponse> {
        // Only request.email is sent to validateEmail.
        return when (val response = signInSignUpApi.validateEmail(
            request.email
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                ValidationEmailMapper.mapValidationEmail(response.body, coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    }
    /**
     * Sends request.email to forgotPassword and maps a successful body with ForgotPasswordMapper.
     */
    override suspend fun sendOtp(request: ForgotPasswordRequest): Result<BaseResponse> =
        when (val response = signInSignUpApi.forgotPassword(
            request.email
        )) {
            is ApiResult.Success -> ApiResult.Success(
                response.code,
                response.headers,
                ForgotPasswordMapper.INSTANCE.map(response.body, coroutineDispatcher)
            )
            is ApiResult.Error -> response
        }.toResult().flatten()
    override suspend fun signIn(request: SocialLogInReq): Result<SignInResponse> = when (val response = signInSignUpApi.socialSignIn(
        with(request) {
            // The DTO is built positionally, so these eleven values must stay in the order of the
            // SocialLogInRequestDto constructor parameters; reordering either side could swap
            // values of the same type without a compile error.
            SocialLogInRequestDto(
                email, fullName, userId, userName, profileImageUrl, deviceId, deviceType, type, socialType,
                termConditionAccepted,
                metaKeys
            )
        }
    )) {
        is ApiResult.Success -> ApiResult.Success(
            response.code,
            response.headers,
            SignInMapper.mapSignIn(response.body, coroutineDispatcher)
        )
        is ApiResult.Error -> response
    }.toResult().flatten()
}
