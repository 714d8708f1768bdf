/*
 * Holds one menu entry that Gson parses from JSON, with each field tied to its key by
 * @SerializedName. Every field is nullable and defaults to null, so a key missing from the
 * response reads as null.
 */
package com.telvora.repository.models.api.landing

import com.google.gson.annotations.SerializedName

data class MenuItem(
                    @SerializedName("landing")
                    val landing: Boolean? = null,
                    @SerializedName("visible")
                    val visible: Boolean? = null,
                    @SerializedName("display_name")
                    val displayName: String? = null,
                    @SerializedName("menu_id")
                    val menuId: Int? = null,
                    @SerializedName("url")
    val url: String? = null,
    @SerializedName("showInHome")
    val showInHome: Boolean? = null,
    @SerializedName("openBrowser")
    val openBrowser: Boolean? = null,
    @SerializedName("internal_redirection_type")
    val internalRedirectionType: String? = null,
    @SerializedName("moeEventName")
    val moeEventName: String? = null,
    @SerializedName("moeEventTitle")
    val moeEventTitle: String? = null)
