/*
 * Gson mapping of a JSON body whose fields all sit under a top-level "data" object, with the
 * mobile number nested one level deeper under "user"; any key missing from the JSON leaves its
 * property null.
 */
package com.telvora.repository.models.mapped.payloads

import com.google.gson.annotations.SerializedName

class TermsAndConditionsPayload {

    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("campaign_id")
        var campaignId: String? = null

        /**
         * This flag, is_app and whatsapp_consent are typed as String, so callers compare text
         * values rather than booleans.
         */
        @SerializedName("is_active")
        var isActive: String? = null

        @SerializedName("is_app")
        var isApp: String? = null

        @SerializedName("otp")
        var otp: String? = null

        @SerializedName("pincode")
        var pincode: String? = null

        @SerializedName("user")
        var user: User? = null

        @SerializedName("user_guid")
        var userGuid: String? = null

        @SerializedName("whatsapp_consent")
        var whatsappConsent: String? = null

        class User {

            @SerializedName("mobile_no")
            var mobileNumber: String? = null
        }
    }
}
