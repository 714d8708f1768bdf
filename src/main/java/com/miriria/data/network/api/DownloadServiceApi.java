/*
 * Declares a Retrofit suspend GET that streams a file from any absolute URL and returns the raw
 * ResponseBody inside an ApiResult.
 */
package com.miriria.data.network.api;

import network.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public interface DownloadServiceApi {
    @Streaming
    @GET
    Object downloadFile(@Url String fileUrl, Continuation<? super ApiResult<? extends ResponseBody>> continuation);
}
