/*
 * Holds a player biography as Gson reads it. Every field is nullable with a null default, so
 * absent keys stay null instead of failing the parse.
 */
package com.telvora.repository.models.api.zenretro

import com.google.gson.annotations.SerializedName

/**
 * Nearly every value, including IDs, height, jersey number and date of birth, arrives as a string
 * and needs parsing before use. Weight is typed Any, so Gson keeps whatever JSON type appears, for
 * example a Double for 72 or a String for "72kg".
 */
data class Bio(
   @SerializedName("current_short_name") val currentShortName: String? = null,
   @SerializedName("gender") val gender: String? = null,
   @SerializedName("date_of_birth") val dateOfBirth: String? = null,
   @SerializedName("current_team_name") val currentTeamName: String? = null,
   @SerializedName("position_name") val positionName: String? = null,
   @SerializedName("weight") val weight: Any? = null,
   @SerializedName("current_team_id") val currentTeamId: String? = null,
   @SerializedName("writeup") val writeup: String? = null,
   @SerializedName("player_id") val playerId: String? = null,
   @SerializedName("full_name") val fullName: String? = null,
   @SerializedName("nationality") val nationality: String? = null,
   @SerializedName("country_name") val countryName: String? = null,
   @SerializedName("jersey_number") val jerseyNumber: String? = null,
   @SerializedName("milestones") val milestones: String? = null,
   @SerializedName("player_short_name") val playerShortName: String? = null,
   @SerializedName("country_id") val countryId: String? = null,
   @SerializedName("position_id") val positionId: String? = null,
   @SerializedName("height") val height: String? = null
)
