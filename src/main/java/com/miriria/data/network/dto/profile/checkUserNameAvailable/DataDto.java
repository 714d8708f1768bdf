/*
 * Holds the username availability flag read from the response.
 */
package com.miriria.data.network.dto.profile.checkUserNameAvailable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public final class DataDto {

    /**
     * The flag is a boxed Boolean, so it is null when the JSON omits "available", and callers must
     * check before unboxing.
     */
    @SerializedName("available")
    private Boolean available;

    public final Boolean getAvailable() {
        return available;
    }
}
