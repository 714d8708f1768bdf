package com.miriria.data.network.api;

import ea.ApiResponse;

import f00.GET;
import f00.Streaming;
import f00.Url;

import kotlin.coroutines.Continuation;

import okhttp3.ResponseBody;

public interface DownloadServiceApi {
    /**
     * The whole address is passed in fileUrl. The caller gets a raw okhttp3 ResponseBody and must
     * read and close it.
     */
    @Streaming
    @GET
    Object downloadFile(@Url String fileUrl, Continuation<? super ApiResponse<? extends ResponseBody>> continuation);
}
