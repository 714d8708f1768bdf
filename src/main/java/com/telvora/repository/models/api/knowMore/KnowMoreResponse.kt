/*
 * Root of the know-more JSON: a "memberships" list of MembershipsItem, null when absent.
 */
package com.telvora.repository.models.api.knowMore

import com.google.gson.annotations.SerializedName

data class KnowMoreResponse(

	@SerializedName("memberships")
	val memberships: List<MembershipsItem>? = null
)
