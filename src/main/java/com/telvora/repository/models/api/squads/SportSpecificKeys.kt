/*
 * Holds a player's captaincy, wicket-keeping, selection and batting or bowling style attributes,
 * which Gson maps from snake_case JSON keys.
 */
package com.telvora.repository.models.api.squads

import com.google.gson.annotations.SerializedName

data class SportSpecificKeys(
    @SerializedName("is_probable")
    val isProbable: String? = null,
    @SerializedName("is_captain")
    val isCaptain: String? = null,
    @SerializedName("bowling_style")
    val bowlingStyle: String? = null,
    @SerializedName("is_selected")
    val isSelected: String? = null,
    @SerializedName("is_marquee")
    val isMarquee: String? = null,
    @SerializedName("batting_style")
    val battingStyle: String? = null,
    @SerializedName("is_wicket_keeper")
    val isWicketKeeper: String? = null,
)
