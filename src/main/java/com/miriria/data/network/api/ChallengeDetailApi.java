/*
 * Declares one Retrofit suspend endpoint that reads a challenge by hashtag id, with limit and
 * offset paging, and wraps the result in an ApiResult.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.challengeDetail.ChallengeDetailDto;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface ChallengeDetailApi {

    /**
     * Seen from Java, the trailing Continuation marks this as a Kotlin suspend function for
     * Retrofit.
     */
    @GET("v1/challenges/detail")
    Object getChallengeDetail(
        @Query("hashtagId") String hashtagId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<ChallengeDetailDto>> continuation
    );
}
