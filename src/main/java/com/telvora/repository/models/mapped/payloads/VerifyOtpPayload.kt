/*
 * Gson mapping of a "data" object carrying an OTP alongside an email and a mobile number.
 */
package com.telvora.repository.models.mapped.payloads

import com.google.gson.annotations.SerializedName

class VerifyOtpPayload {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("email_id")
        var emailId: String? = null

        @SerializedName("mobile_no")
        var mobileNumber: String? = null

        @SerializedName("otp")
        var otp: String? = null

        /**
         * Unlike the other fields, type is a nullable Int, so it maps a JSON number rather than
         * text.
         */
        @SerializedName("type")
        var type: Int? = null
    }
}
