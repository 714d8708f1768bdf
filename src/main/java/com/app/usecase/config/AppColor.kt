package com.app.usecase.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Theme colours as "#RRGGBB" strings, read from the configuration file.
 */
@Keep
class AppColor(
        @SerializedName("tabBarColor") val tabBarColor: String? = null,
        @SerializedName("textPrimaryColor") val textPrimaryColor: String? = null,
        @SerializedName("textSecondaryColor") val textSecondaryColor: String? = null,
        @SerializedName("defaultColor") val defaultColor: String? = null,
        @SerializedName("buttonColor") val buttonColor: String? = null,
        @SerializedName("buttonGradientColor") val buttonGradientColor: String? = null,
        @SerializedName("disableBackgroundColor") val disableBackgroundColor: String? = null,
        @SerializedName("inActiveColor") val inActiveColor: String? = null,
        @SerializedName("bottomBarBackgroundColor") val bottomBarBackgroundColor: String? = null,
        @SerializedName("bottomBarSelectedColor") val bottomBarSelectedColor: String? = null,
        @SerializedName("bottomBarTextColor") val bottomBarTextColor: String? = null
)
