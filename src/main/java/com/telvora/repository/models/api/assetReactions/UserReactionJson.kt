package com.telvora.repository.models.api.assetReactions

import com.google.gson.annotations.SerializedName

/**
 * The users' reactions.
 */
data class UserReactionJson(
	@SerializedName("user_reaction")
	val userReaction: List<UserReactionItem?>? = null
)
