/*
 * Describes one campaign's delivery and invoice record as Gson decodes it, with every field a
 * nullable string that defaults to null.
 */
package com.telvora.repository.models.api.login.userprofile

import com.google.gson.annotations.SerializedName

/**
 * Property names need not match the wire: billNumber reads "aw_bill_number" and oldProductId reads
 * "old_campaign_id", so renaming a property keeps the JSON key, while editing an annotation
 * changes it.
 */
data class CampaignJson(
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("remarks")
    val remarks: String? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("received_by")
    val receivedBy: String? = null,
    @SerializedName("product_name")
    val productName: String? = null,
    @SerializedName("aw_bill_number")
    val billNumber: String? = null,
    @SerializedName("courier_status")
    val courierStatus: String? = null,
    @SerializedName("date_of_dispatch")
    val dateOfDispatch: String? = null,
    @SerializedName("service_provider")
    val serviceProvider: String? = null,
    @SerializedName("invoice_link")
    val invoiceLink: String? = null,
    @SerializedName("name_on_card")
    val nameOnCard: String? = null,
    @SerializedName("old_campaign_id")
    val oldProductId: String? = null
)
