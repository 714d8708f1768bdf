/*
 * Declares the SDK initialize call. It sends the access token, SDK version, platform, request
 * timestamp and device id as HTTP headers and the API key as a query parameter, and returns the
 * parsed validation response inside ApiResult.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.userValidation.UserValidationResponseDto;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface UserValidationApi {

    @GET("v1/sdk/initialize")
    Object sdkInitialize(
        @Header("access_token") String token,
        @Header("sdk-version") String sdkVersion,
        @Header("app-platform") String appPlatform,
        @Header("request-timestamp") String requestTimestamp,
        @Header("device-id") String deviceId,
        @Query("api-key") String apiKey,
        Continuation<? super ApiResult<UserValidationResponseDto>> continuation
    );
}
