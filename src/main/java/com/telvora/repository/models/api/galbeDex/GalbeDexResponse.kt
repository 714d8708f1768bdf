/*
 * Holds a Gson-parsed API reply: JSON keys map to properties through @SerializedName, the nested
 * content object becomes a Content, and keys missing from the JSON stay null.
 */
package com.telvora.repository.models.api.galbeDex

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? hold untyped values and need casting before use.
 */
data class GalbeDexResponse (

    @SerializedName("ImagesData") val imagesData: Any? = null,
    @SerializedName("meta") val meta: Any? = null,
    @SerializedName("EntityData") val entityData: Any? = null,
    @SerializedName("RelatedArticle") val relatedArticle: Any? = null,
    @SerializedName("NextPrev") val nextPrev: Any? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("Authodata") val authodata: Any? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("ApplicationDomain") val applicationDomain: Any? = null
)
