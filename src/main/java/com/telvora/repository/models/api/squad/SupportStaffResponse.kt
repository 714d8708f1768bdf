package com.telvora.repository.models.api.squad

import com.google.gson.annotations.SerializedName

/**
 * Top-level wrapper that Gson reads; supportStaff stays null when the key is absent.
 */
data class SupportStaffResponse(
   @SerializedName("supportStaff") val supportStaff: SupportStaff? = null
)
