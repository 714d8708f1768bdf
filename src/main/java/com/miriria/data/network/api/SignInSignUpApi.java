/*
 * Declares Retrofit endpoints for sign-up, sign-in, social login, forgotten passwords, email
 * checks and token refresh. All but refreshToken are suspend calls that take a Continuation and
 * yield ApiResult. refreshToken instead returns a Call, which code that cannot suspend can execute
 * to completion on the calling thread.
 */
package com.miriria.data.network.api;

import retrofit2.Call;

import com.miriria.data.network.dto.baseResponse.BaseResponseDto;
import com.miriria.data.network.dto.login.refreshToken.RefreshTokenRequestDto;
import com.miriria.data.network.dto.login.refreshToken.RefreshTokenResponseDto;
import com.miriria.data.network.dto.login.signin.SignInDto;
import com.miriria.data.network.dto.login.signin.SignInRequestDto;
import com.miriria.data.network.dto.login.signup.SignUpRequestDto;
import com.miriria.data.network.dto.login.validationEmail.ValidationEmailResponseDto;
import com.miriria.data.network.dto.social.SocialLogInRequestDto;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface SignInSignUpApi {

    /**
     * The result type is a wildcard of BaseResponseDto, so callers can read only status,
     * statusCode and statusMessage.
     */
    @GET("v1/user/email/forgot-password")
    Object forgotPassword(@Query("email") String email, Continuation<? super ApiResult<? extends BaseResponseDto>> continuation);

    @POST("v1/user/signup")
    Object signUp(@Body SignUpRequestDto signUpRequestDto, Continuation<? super ApiResult<? extends BaseResponseDto>> continuation);

    @POST("v1/user/signin")
    Object signIn(@Body SignInRequestDto signInRequestDto, Continuation<? super ApiResult<SignInDto>> continuation);

    // Call is use for synchronise api call
    @POST("v1/user/refreshToken")
    Call<RefreshTokenResponseDto> refreshToken(@Body RefreshTokenRequestDto refreshTokenRequestDto);

    /**
     * Returns SignInDto like signIn, so a social login hands callers the same sign-in data as an
     * email login.
     */
    @POST("v1/social-login")
    Object socialSignIn(@Body SocialLogInRequestDto socialLogInRequestDto, Continuation<? super ApiResult<SignInDto>> continuation);

    @GET("v1/user/community/check")
    Object validateEmail(@Query("email") String email, Continuation<? super ApiResult<ValidationEmailResponseDto>> continuation);

}
