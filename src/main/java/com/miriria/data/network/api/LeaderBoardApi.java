package com.miriria.data.network.api;

import com.miriria.data.network.dto.leaderboard.LeaderboardDto;

import ea.ApiResponse;

import f00.GET;
import f00.Query;

import kotlin.coroutines.Continuation;

public interface LeaderBoardApi {

    /**
     * This shares its path with ChallengeDetailApi.getChallengeDetail but sends no limit or
     * offset.
     */
    @GET("v1/challenges/detail")
    Object getLeaderboard(
        @Query("hashtagId") String hashtagId,
        Continuation<? super ApiResponse<LeaderboardDto>> continuation
    );
}
