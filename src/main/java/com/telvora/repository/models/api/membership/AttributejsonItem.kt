/*
 * Binds the JSON key "Membership Card", space included, to a card list.
 */
package com.telvora.repository.models.api.membership

import com.google.gson.annotations.SerializedName

data class AttributejsonItem(

	@SerializedName("Membership Card")
	val membershipCard: List<MembershipCardItem?>? = null
)
