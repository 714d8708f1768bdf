/*
 * Holds one player record that Gson reads from JSON. Each property is filled from the key named in
 * its @SerializedName annotation, and any key missing from the payload leaves that property at its
 * null default.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, including the ids and the flags such as is_captain and
 * is_marque, so callers must parse them before using them as numbers or booleans. jersey_no and
 * jersey_number map to two separate properties, and either one may be null on its own.
 */
data class LanguageLookup(

	@field:SerializedName("website")
	val website: String? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("facebook")
	val facebook: String? = null,

	@field:SerializedName("position_name")
	val positionName: String? = null,

	@field:SerializedName("jersey_no")
	val jerseyNo: String? = null,

	@field:SerializedName("google_plus")
	val googlePlus: String? = null,

	@field:SerializedName("team_id")
	val teamId: String? = null,

	@field:SerializedName("instagram")
	val instagram: String? = null,

	@field:SerializedName("is_marque")
	val isMarque: String? = null,

	@field:SerializedName("team_name")
	val teamName: String? = null,

	@field:SerializedName("role_name")
	val roleName: String? = null,

	@field:SerializedName("twitter")
	val twitter: String? = null,

	@field:SerializedName("player_id")
	val playerId: String? = null,

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("is_captain")
	val isCaptain: String? = null,

	@field:SerializedName("role_id")
	val roleId: String? = null,

	@field:SerializedName("country_name")
	val countryName: String? = null,

	@field:SerializedName("short_name")
	val shortName: String? = null,

	@field:SerializedName("jersey_number")
	val jerseyNumber: String? = null,

	@field:SerializedName("country_id")
	val countryId: String? = null,

	@field:SerializedName("position_id")
	val positionId: String? = null
)
