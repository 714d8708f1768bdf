/*
 * Gson-mapped bio holding optional write-up text and tagline, both defaulting to null.
 */
package com.telvora.repository.models.api.writeup

import com.google.gson.annotations.SerializedName

data class Bio(

        @field:SerializedName("writeup")
        val writeup: String? = null,

        @field:SerializedName("tagline")
        val tagline: String? = null
)
