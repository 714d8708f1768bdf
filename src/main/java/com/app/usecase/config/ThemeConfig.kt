/*
 * Holds color and font settings from the keys appColor and appFont; either may be null.
 */
package com.app.usecase.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class ThemeConfig(
        @SerializedName("appColor")
        val appColor: AppColor? = null,
        @SerializedName("appFont")
        val appFont: AppFont? = null
)
