/*
 * Holds a player's overall stats as separate batting and bowling objects, either of which may be
 * null.
 */
package com.telvora.repository.models.api.stats

import com.google.gson.annotations.SerializedName

data class OverAllStats(

    @field:SerializedName("batting")
    val batting: Batting? = null,

    @field:SerializedName("bowling")
    val bowling: Bowling? = null
)
