/*
 * Gson response wrapper whose only field is an optional Bio.
 */
package com.telvora.repository.models.api.writeup

import com.google.gson.annotations.SerializedName

data class WriteUpResponse(

        @field:SerializedName("bio")
        val bio: Bio? = null
)
