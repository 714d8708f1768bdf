/*
 * Holds the staff member list Gson reads from the "member" key.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class StaffDetails(

	@field:SerializedName("member")
	val member: List<MemberItem>? = null
)
