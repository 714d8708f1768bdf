package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Wraps the "stage" array of StageItem objects; it stays null when the key is absent.
 */
data class Stages(

        @field:SerializedName("stage")
        val stage: List<StageItem>? = null
)
