/*
 * Declares one Retrofit suspend GET that reads a leaderboard for a hashtag id and wraps it in an
 * ApiResult.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.leaderboard.LeaderboardDto;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface LeaderBoardApi {

    /**
     * This shares v1/challenges/detail with ChallengeDetailApi but sends no paging and parses
     * LeaderboardDto.
     */
    @GET("v1/challenges/detail")
    Object getLeaderboard(
        @Query("hashtagId") String hashtagId,
        Continuation<? super ApiResult<LeaderboardDto>> continuation
    );
}
