package com.telvora.repository.models.api.standings

import com.google.gson.annotations.SerializedName

/**
 * Maps the "stages" object, linking the response root to its StageItem list.
 */
data class Standings(

        @field:SerializedName("stages")
        val stages: Stages? = null
)
