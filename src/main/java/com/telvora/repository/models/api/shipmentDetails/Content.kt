package com.telvora.repository.models.api.shipmentDetails

import com.google.gson.annotations.SerializedName

/**
 * The "content" block of the shipment details answer, where MembershipFormViewModel reads the
 * member's saved billing details.
 */
data class Content(
    @SerializedName("payment_details")
    val paymentDetails: PaymentDetails? = null
)
