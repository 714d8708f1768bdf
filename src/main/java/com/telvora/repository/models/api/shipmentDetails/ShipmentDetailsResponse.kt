package com.telvora.repository.models.api.shipmentDetails

import com.google.gson.annotations.SerializedName

/**
 * Shipment and payment details of the member's order.
 */
data class ShipmentDetailsResponse(
	@SerializedName("payment_details")
	val paymentDetails: PaymentDetails? = null,
	@SerializedName("status")
	val status: Int? = null,
	@SerializedName("message")
	val message: String? = null,
	@SerializedName("content")
	val content: Content? = null
)
