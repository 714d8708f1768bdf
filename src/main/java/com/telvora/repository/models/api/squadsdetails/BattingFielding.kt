/*
 * Holds one batting and fielding block read by Gson, with each annotated JSON key becoming a
 * nullable list of strings. A key absent from the JSON leaves its property null, and any key not
 * named here is ignored.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class BattingFielding(
    @SerializedName("Desc")
    val desc: List<String>? = null,
    @SerializedName("Home")
    val home: List<String>? = null,
    @SerializedName("Away")
    val away: List<String>? = null,
    @SerializedName("2018")
    val jsonMember2018: List<String>? = null,
    @SerializedName("West Indies")
    val westIndies: List<String>? = null,
    @SerializedName("Mumbai Indians")
    val telvoRa: List<String>? = null,
    @SerializedName("Sunrisers Hyderabad")
    val sunrisersHyderabad: List<String>? = null,
    @SerializedName("Kings XI Punjab")
    val kingsXIPunjab: List<String>? = null,
    @SerializedName("Rajasthan Royals")
    val rajasthanRoyals: List<String>? = null,
    @SerializedName("Royal Challengers Bangalore")
    val royalChallengersBangalore: List<String>? = null,
    @SerializedName("Kolkata Knight Riders")
    val kolkataKnightRiders: List<String>? = null,
    @SerializedName("Chennai Super Kings")
    val chennaiSuperKings: List<String>? = null,
    @SerializedName("IPL")
    val iPL: List<String>? = null,
    @SerializedName("Test")
    val test: List<String>? = null,
    @SerializedName("WPL")
    val wPL: List<String>? = null
)
