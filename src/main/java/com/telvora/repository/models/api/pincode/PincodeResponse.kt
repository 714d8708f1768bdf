/*
 * Top-level Gson model of the pincode API reply: only content and status are typed, and content
 * leads through Content to Pincodedata.
 */
package com.telvora.repository.models.api.pincode

import com.google.gson.annotations.SerializedName

/**
 * Fields typed Any? accept any JSON shape, which Gson fills with its generic maps, lists, strings
 * or numbers.
 */
data class PincodeResponse(
        @SerializedName("ImagesData")
        val imagesData: Any? = null,
        @SerializedName("meta")
        val meta: Any? = null,
        @SerializedName("EntityData")
        val entityData: Any? = null,
        @SerializedName("RelatedArticle")
        val relatedArticle: Any? = null,
        @SerializedName("NextPrev")
        val nextPrev: Any? = null,
        @SerializedName("message")
        val message: Any? = null,
        @SerializedName("content")
        val content: Content? = null,
        @SerializedName("Authodata")
        val authodata: Any? = null,
        @SerializedName("status")
        val status: Int? = null,
        @SerializedName("ApplicationDomain")
        val applicationDomain: Any? = null
)
