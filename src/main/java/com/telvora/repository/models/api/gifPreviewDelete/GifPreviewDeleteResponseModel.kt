package com.telvora.repository.models.api.gifPreviewDelete

import com.google.gson.annotations.SerializedName

/**
 * Top-level status is a String here but an Int in GalbeDexResponse. Fields typed Any? get Gson's
 * raw maps, lists or primitives.
 */
data class GifPreviewDeleteResponseModel (
    @SerializedName("status") val status: String? = null ,
    @SerializedName("ApplicationDomain") val applicationDomain: Any? = null,
    @SerializedName("content")val content: GifPreviewDeleteContentModel? = null,
    @SerializedName("ImagesData") val imagesData: Any? = null,
    @SerializedName("Authodata") val authData: Any? = null,
    @SerializedName("NextPrev") val nextPrev: Any? = null,
    @SerializedName("EntityData") val entityData: Any? = null,
    @SerializedName("RelatedArticle") val relatedArticle: Any? = null,
    @SerializedName("message") val message: String? = null ,
    @SerializedName("meta") val meta: Any? = null
)
