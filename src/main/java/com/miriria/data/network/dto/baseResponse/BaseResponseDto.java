/*
 * Holds the common status, statusMessage and statusCode fields that Gson fills from a response,
 * and exposes them through read-only getters.
 */
package com.miriria.data.network.dto.baseResponse;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BaseResponseDto {

    @SerializedName("status")
    private final String status;

    @SerializedName("statusMessage")
    private final String statusMessage;

    @SerializedName("statusCode")
    private int statusCode;

    /**
     * Gson uses this no-argument constructor, so status and statusMessage stay empty strings
     * rather than null when the JSON omits them, and statusCode stays 0.
     */
    public BaseResponseDto() {
        statusMessage = "";
        status = "";
    }

    public final String getStatus() {
        return status;
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final String getStatusMessage() {
        return statusMessage;
    }
}
