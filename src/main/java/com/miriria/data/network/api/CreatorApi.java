/*
 * Declares the Retrofit suspend endpoints that a creator flow uses: users to tag, a signed upload
 * URL, the upload itself, categories, sounds and search suggestions. An upload runs in three
 * steps: getS3Url fetches a URL, uploadVideoOnSignedUrl PUTs the raw bytes there, and uploadVideo
 * then posts the video's parameters. Each call hands its DTO back inside an ApiResult.
 */
package com.miriria.data.network.api;

import com.miriria.data.network.dto.creator.addMusic.AddMusicResDto;
import com.miriria.data.network.dto.creator.autoSuggestion.AutoSuggestionInfoDto;
import com.miriria.data.network.dto.creator.category.CategoryResDto;
import com.miriria.data.network.dto.creator.s3url.S3UrlResDto;
import com.miriria.data.network.dto.creator.tagFriend.TagFriendResDto;
import com.miriria.data.network.dto.creator.uploadVideo.UploadVideoResDto;
import com.miriria.data.network.dto.creator.uploadVideoOnSingedUrl.UploadVideoOnSignedUrlResDto;
import com.miriria.domain.entities.creator.upload.UploadVideoParams;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

public interface CreatorApi {
    /**
     * Both integers are always sent, so offset 0 asks for the first page.
     */
    @GET("v1/user/list")
    Object getAllUsers(
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<TagFriendResDto>> continuation
    );

    /**
     * The type query is a String, so if null is passed it is left out of the URL.
     */
    @GET("v1/creator/signedUrl")
    Object getS3Url(
        @Query("type") String type,
        Continuation<? super ApiResult<S3UrlResDto>> continuation
    );

    @PUT
    Object uploadVideoOnSignedUrl(
        @Url String url,
        @Body RequestBody body,
        Continuation<? super ApiResult<UploadVideoOnSignedUrlResDto>> continuation
    );

    /**
     * This is the only v2 call here. It posts UploadVideoParams, a domain entity, as the body.
     */
    @POST("v2/creator/uploadVideo")
    Object uploadVideo(
        @Body UploadVideoParams request,
        Continuation<? super ApiResult<UploadVideoResDto>> continuation
    );

    /**
     * A null searchText drops the search query, while paging is still sent.
     */
    @GET("v1/creator/categories")
    Object getCategoryList(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<CategoryResDto>> continuation
    );

    /**
     * Sounds use the same search, limit and offset shape as categories.
     */
    @GET("v1/sound/list")
    Object getMusicList(
        @Query("search") String searchText,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<AddMusicResDto>> continuation
    );

    /**
     * This is the same path as DiscoverApi.getAllVideos, without c_type, and it is parsed into
     * AutoSuggestionInfoDto instead.
     */
    @GET("v1/discover/allVideos")
    Object getAutoSuggestion(
        @Query("search") String text,
        @Query("limit") int limit,
        @Query("offset") int offset,
        Continuation<? super ApiResult<AutoSuggestionInfoDto>> continuation
    );
}
