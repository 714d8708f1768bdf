/*
 * Holds a shorter player record that Gson parses by key, with a missing key leaving its property
 * null.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

/**
 * Unlike LanguageLookup, this reads player_id, role_id and country_id as Int, so non-numeric text
 * under those keys makes Gson's parse fail.
 */
data class MemberItem(

	@field:SerializedName("role_name")
	val roleName: String? = null,

	@field:SerializedName("player_id")
	val playerId: Int? = null,

	@field:SerializedName("full_name")
	val fullName: String? = null,

	@field:SerializedName("gender")
	val gender: String? = null,

	@field:SerializedName("role_id")
	val roleId: Int? = null,

	@field:SerializedName("country_name")
	val countryName: String? = null,

	@field:SerializedName("short_name")
	val shortName: String? = null,

	@field:SerializedName("country_id")
	val countryId: Int? = null
)
