package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * How many gave one reaction.
 */
data class ReactionCountItem(
	@SerializedName("reaction_id")
	val reactionId: Int? = null,
	@SerializedName("count")
	val count: Int? = null
)
