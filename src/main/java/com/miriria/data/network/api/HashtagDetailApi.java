/*
 * Declares Retrofit suspend endpoints for a hashtag: its details by name and its paged videos.
 * Each call completes through the trailing Continuation with an ApiResult.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.feed.FeedVideoResDto;
import com.miriria.data.network.dto.hashtagDetail.HashtagDetailDto;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface HashtagDetailApi {

    /**
     * The hashtag is sent by its name under the query key name, not by id.
     */
    @GET("v2/hashtag")
    Object getHashtagDetail(
        @Query("name") String hashtagName,
        Continuation<? super ApiResult<HashtagDetailDto>> continuation
    );

    /**
     * This is the same path as HomeFeedApi.getHashtagVideoList, with paging first and the response
     * parsed into FeedVideoResDto instead.
     */
    @GET("v2/hashtag/videos")
    Object getHashtagVideos(
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("hashtagName") String hashtagName,
        Continuation<? super ApiResult<FeedVideoResDto>> continuation
    );
}
