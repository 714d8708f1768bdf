/*
 * PUTs raw bytes to a caller-supplied signed URL and returns the bare Retrofit Response rather
 * than ApiResult, so callers check the status code themselves.
 */
package com.miriria.data.network.api;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public interface UploadVideoSignedUrlApi {

    @PUT
    Object uploadVideoOnSignedUrl(
        @Url String url,
        @Body RequestBody requestBody,
        Continuation<? super Response<ResponseBody>> continuation
    );

}
