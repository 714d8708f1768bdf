package com.miriria.data.network.api;

import com.miriria.data.network.dto.feed.FeedVideoResDto;
import com.miriria.data.network.dto.hashtagDetail.HashtagDetailDto;

import ea.ApiResponse;

import f00.GET;
import f00.Query;

import kotlin.coroutines.Continuation;

public interface HashtagDetailApi {

    /**
     * Detail is looked up by hashtag name on v2, not by id.
     */
    @GET("v2/hashtag")
    Object getHashtagDetail(
        @Query("name") String hashtagName,
        Continuation<? super ApiResponse<HashtagDetailDto>> continuation
    );

    /**
     * HomeFeedApi.getHashtagVideoList hits this same path with the name first and reads another
     * DTO. Check argument order when moving between them.
     */
    @GET("v2/hashtag/videos")
    Object getHashtagVideos(
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("hashtagName") String hashtagName,
        Continuation<? super ApiResponse<FeedVideoResDto>> continuation
    );
}
