/*
 * Holds a player's biography as read by Gson from underscore-named JSON keys, with every field
 * kept as a nullable string, so an absent key leaves null.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class Bio(
    @SerializedName("Bowling_Style")
    val bowlingStyle: String? = null,
    @SerializedName("Date_of_Birth")
    val dateOfBirth: String? = null,
    @SerializedName("Player_Name")
    val playerName: String? = null,
    @SerializedName("Skill_Id")
    val skillId: String? = null,
    @SerializedName("Player_Id")
    val playerId: String? = null,
    @SerializedName("Teams_Played")
    val teamsPlayed: String? = null,
    @SerializedName("Place_of_Birth")
    val placeOfBirth: String? = null,
    @SerializedName("Batting_Style")
    val battingStyle: String? = null,
    @SerializedName("Nationality")
    val nationality: String? = null,
    @SerializedName("Player_Name_Full")
    val playerNameFull: String? = null,
    @SerializedName("Skill")
    val skill: String? = null,
    @SerializedName("Date_of_Death")
    val dateOfDeath: String? = null,
    @SerializedName("Writeup")
    val writeup: String? = null
)
