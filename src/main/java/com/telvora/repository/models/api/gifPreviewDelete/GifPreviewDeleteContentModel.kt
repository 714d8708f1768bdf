/*
 * Gson reads the nested content object's status here; null if missing.
 */
package com.telvora.repository.models.api.gifPreviewDelete

import com.google.gson.annotations.SerializedName

data class GifPreviewDeleteContentModel (
    @SerializedName("status") val status: String? = null
)
