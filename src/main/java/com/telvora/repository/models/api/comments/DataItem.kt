/*
 * Gson model wrapping one comment entry's asset_reaction_json object, which may be absent.
 */
package com.telvora.repository.models.api.comments

import com.google.gson.annotations.SerializedName

data class DataItem(
	@SerializedName("asset_reaction_json")
	val assetReactionJson: AssetReactionJson? = null
)
