package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * The count of each reaction.
 */
data class ReactionCountJson(
	@SerializedName("reaction_count")
	val reactionCount: List<ReactionCountItem?>? = null
)
