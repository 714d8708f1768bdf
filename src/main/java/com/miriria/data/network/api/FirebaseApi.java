/*
 * Declares a single Retrofit suspend PUT that sends a FirebaseTokenRequestDto body and returns a
 * FirebaseTokenInfoDto inside an ApiResult.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.fcm.FirebaseTokenInfoDto;
import com.miriria.data.network.dto.fcm.FirebaseTokenRequestDto;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.PUT;

import kotlin.coroutines.Continuation;

public interface FirebaseApi {

    /**
     * DiscoverApi also calls this path with GET. This one uses PUT and carries the DTO as its
     * body.
     */
    @PUT("v1/user/profile/firebaseToken")
    Object setFirebaseToken(
        @Body FirebaseTokenRequestDto firebaseTokenRequestDto,
        Continuation<? super ApiResult<FirebaseTokenInfoDto>> continuation
    );
}
