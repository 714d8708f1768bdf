/*
 * Holds a user profile read from JSON by Gson, with each property bound to the snake_case key
 * named in its SerializedName annotation.
 */
package com.telvora.repository.models.api.login.userprofile

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so missing keys read as null; productId is
 * filled from the campaign_id key.
 */
data class User(
	@SerializedName("gender")
	val gender: String? = null,

	@SerializedName("city")
	val city: String? = null,

	@SerializedName("dob")
	val dob: String? = null,

	@SerializedName("city_id")
	val cityId: String? = null,

	@SerializedName("state_id")
	val stateId: String? = null,

	@SerializedName("profile_completion_percentage")
	val profileCompletionPercentage: String? = null,

	@SerializedName("mobile_no")
	val mobileNo: String? = null,

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("edition")
	val edition: String? = null,

	@SerializedName("social_user_image")
	val socialUserImage: Any? = null,

	@SerializedName("social_user_name")
	val socialUserName: String? = null,

	@SerializedName("campaign_id")
	val productId: String? = null,

	@SerializedName("campaign_json")
	val campaignJson: CampaignJson? = null,

	@SerializedName("pincode")
	val pincode: String? = null
)
