/*
 * Maps one player entry of a squad JSON payload for Gson, binding each property to the key in its
 * @field:SerializedName; every property is nullable with a null default, so absent keys stay null.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

/**
 * shortName reads the "role_name" key, jerseyNo and jerseyNumber read two separate keys, the is_
 * flags are Ints, and Any? fields keep whatever JSON type arrives.
 */
data class PlayersItem(

	@field:SerializedName("website")
	val website: Any? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("facebook")
	val facebook: Any? = null,

	@field:SerializedName("position_name")
	val positionName: String? = null,

	@field:SerializedName("jersey_no")
	val jerseyNo: Int? = null,

	@field:SerializedName("google_plus")
	val googlePlus: Any? = null,

	@field:SerializedName("instagram")
	val instagram: Any? = null,

	@field:SerializedName("is_marque")
	val isMarque: Int? = null,

	@field:SerializedName("twitter")
	val twitter: String? = null,

	@field:SerializedName("player_id")
	val playerId: Int? = null,

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("is_captain")
	val isCaptain: Int? = null,

	@field:SerializedName("country_name")
	val countryName: String? = null,

	@field:SerializedName("role_name")
	val shortName: String? = null,

	@field:SerializedName("jersey_number")
	val jerseyNumber: Int? = null,

	@field:SerializedName("country_id")
	val countryId: Int? = null,

	@field:SerializedName("position_id")
	val positionId: Int? = null
)
