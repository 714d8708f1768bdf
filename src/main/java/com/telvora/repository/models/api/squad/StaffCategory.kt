/*
 * Names a staff group and lists its ids, read from camelCase key "staffIDs".
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class StaffCategory(

	@field:SerializedName("title")
	val title: String? = null,

	@field:SerializedName("staffIDs")
	val staffIDs: List<Int>? = null
)
