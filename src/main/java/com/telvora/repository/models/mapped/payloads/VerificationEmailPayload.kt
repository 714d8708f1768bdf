/*
 * Gson mapping of a "data" object holding an app flag and a verification key, both nullable and
 * left null when absent.
 */
package com.telvora.repository.models.mapped.payloads

import com.google.gson.annotations.SerializedName

class VerificationEmailPayload {
    @SerializedName("data")
    var data: Data? = null

    class Data {

        @SerializedName("is_app")
        var isApp: String? = null

        @SerializedName("verification_key")
        var verificationKey: String? = null
    }
}
