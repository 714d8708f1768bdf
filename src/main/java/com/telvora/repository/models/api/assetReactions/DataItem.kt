package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * Who reacted how to one asset, and the count per reaction.
 */
data class DataItem(
	@SerializedName("user_reaction_json")
	val userReactionJson: UserReactionJson? = null,
	@SerializedName("reaction_count_json")
	val reactionCountJson: ReactionCountJson? = null
)
