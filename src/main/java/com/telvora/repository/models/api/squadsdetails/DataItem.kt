/*
 * Gson model for one entry of the squad details list, joining its overall stats and profile;
 * either stays null when missing.
 */
package com.telvora.repository.models.api.squadsdetails

import com.google.gson.annotations.SerializedName

data class DataItem(

	@field:SerializedName("overall")
	val overall: Overall? = null,

	@field:SerializedName("profile")
	val profile: Profile? = null
)
