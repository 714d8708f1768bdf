/*
 * Gson fills two optional StaffCategory groups from JSON, and any missing key leaves its field
 * null.
 */
package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

data class SupportStaff(
   @SerializedName("dressingRoom") val dressingRoom: StaffCategory? = null,
   @SerializedName("additionalSupportStaff") val additionalSupportStaff: StaffCategory? = null
)
