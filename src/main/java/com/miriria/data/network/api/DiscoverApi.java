/*
 * Declares the Retrofit suspend endpoints behind discovery: challenge and hashtag search and
 * trending, all videos, fresh arrivals, top profiles, categories and curated rails. Each is a
 * Kotlin suspend function seen from Java, completed through its trailing Continuation with an
 * ApiResult around the DTO. Integer paging queries are always sent, while a null String query is
 * left out of the URL. Several calls return the shared WidgetDataDto, so their responses are
 * parsed with one shape.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.curation.WidgetDetailDataDto;
import com.miriria.data.network.curation.WidgetResponseDto;
import com.miriria.data.network.dto.discover.AllCategoriesDto;
import com.miriria.data.network.dto.discover.WidgetDataDto;
import com.miriria.data.network.dto.discover.allVideos.AllVideoInfoDto;
import com.miriria.data.network.dto.discover.challenges.DiscoverChallengesDto;
import com.miriria.data.network.dto.discover.hashtag.DiscoverHashtagInfoDto;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import kotlin.coroutines.Continuation;

public interface DiscoverApi {

    /**
     * Challenge search filters by title, while the other searches use the search query.
     */
    @GET("v1/challenges/list")
    Object getChallengeSearch(
        @Query("title") String title,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<DiscoverChallengesDto>> continuation
    );

    /**
     * Search and trending both return DiscoverHashtagInfoDto and differ only in path.
     */
    @GET("v1/hashtag/list")
    Object getHashtagSearch(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<DiscoverHashtagInfoDto>> continuation
    );

    /**
     * This is trending, yet it still takes search text and paging, like getHashtagSearch.
     */
    @GET("v1/hashtag/trending")
    Object getHashtag(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<DiscoverHashtagInfoDto>> continuation
    );

    /**
     * This mirrors getHashtag but for challenges, parsed into DiscoverChallengesDto.
     */
    @GET("v1/challenges/trending")
    Object getChallenges(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<DiscoverChallengesDto>> continuation
    );

    /**
     * The same path is also read by CreatorApi.getAutoSuggestion. Here c_type is added and the
     * answer is AllVideoInfoDto.
     */
    @GET("v1/discover/allVideos")
    Object getAllVideos(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("c_type") String cType,
        Continuation<? super ApiResult<AllVideoInfoDto>> continuation
    );

    /**
     * This takes the same queries as getAllVideos but is parsed into the shared WidgetDataDto.
     */
    @GET("v1/discover/video/freshArrival")
    Object getFreshArrival(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        @Query("c_type") String cType,
        Continuation<? super ApiResult<WidgetDataDto>> continuation
    );

    /**
     * This path is also used by FirebaseApi's PUT. Here it is read with GET, a categoryId query,
     * and a WidgetDataDto result.
     */
    @GET("v1/user/profile/firebaseToken")
    Object firebaseNotification(
        @Query("categoryId") String categoryId,
        Continuation<? super ApiResult<WidgetDataDto>> continuation
    );

    /**
     * There is no paging here: only the search text is sent.
     */
    @GET("v1/discover/topProfiles")
    Object getTopProfiles(
        @Query("search") String searchText,
        Continuation<? super ApiResult<WidgetDataDto>> continuation
    );

    /**
     * A null c_type drops that query while categoryId is still sent.
     */
    @GET("v1/discover/videos")
    Object getCategoryWiseVideo(
        @Query("categoryId") String categoryId,
        @Query("c_type") String cType,
        Continuation<? super ApiResult<WidgetDataDto>> continuation
    );

    /**
     * This is keyed by categoryId and returns WidgetDataDto, unlike getAllCategories, which
     * returns AllCategoriesDto.
     */
    @GET("v1/discover/categories")
    Object getCategories(
        @Query("categoryId") String categoryId,
        Continuation<? super ApiResult<WidgetDataDto>> continuation
    );

    /**
     * All categories are filtered only by search text, with no paging.
     */
    @GET("v1/discover/categories/allCategories")
    Object getAllCategories(
        @Query("search") String searchText,
        Continuation<? super ApiResult<AllCategoriesDto>> continuation
    );

    /**
     * This shares its path with getCurationById but sends no paging and parses WidgetResponseDto.
     */
    @GET("v1/content/curated/id")
    Object getCurationByIdForCategories(
        @Query("railId") String railId,
        Continuation<? super ApiResult<WidgetResponseDto>> continuation
    );

    /**
     * This is the paged form of the same rail lookup, parsed into WidgetDetailDataDto.
     */
    @GET("v1/content/curated/id")
    Object getCurationById(
        @Query("railId") String railId,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<WidgetDetailDataDto>> continuation
    );
}
