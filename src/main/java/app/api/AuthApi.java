/*
 * Declares the sign-in and sign-up calls in Kotlin suspend-function shape. Each method takes one
 * request object plus a Continuation and returns Object. That Object is either the finished value
 * or the coroutine suspension marker; in the second case the value arrives later through the
 * continuation.
 */
package app.api;

import app.auth.validation.ValidationEmailRequest;
import app.auth.validation.ValidationEmailResponse;
import app.auth2.ForgotPasswordRequest;
import app.model.login.SocialLogInReq;
import app.network2.BaseResponse;
import auth.SignInReq;
import auth.request.SignUpRequest;
import com.miriria.domain.entities.signin.SignInResponse;
import core.result.Result;
import kotlin.coroutines.Continuation;

/**
 * verifyOtp and sendOtp resume with a Result of a BaseResponse subtype, signIn and
 * signInWithSocial with a Result of SignInResponse, and registerUser with a Result of
 * ValidationEmailResponse.
 */
public interface AuthApi {
    Object verifyOtp(SignUpRequest signInRequest, Continuation<? super Result<? extends BaseResponse>> continuation);
    Object sendOtp(ForgotPasswordRequest forgotPassVmRequest, Continuation<? super Result<? extends BaseResponse>> continuation);
    Object signIn(SocialLogInReq socialMediaSignInRequest, Continuation<? super Result<SignInResponse>> continuation);
    Object registerUser(ValidationEmailRequest validationEmailRequest, Continuation<? super Result<ValidationEmailResponse>> continuation);
    Object signInWithSocial(SignInReq socialMediaSignInRequest, Continuation<? super Result<SignInResponse>> continuation);
}
