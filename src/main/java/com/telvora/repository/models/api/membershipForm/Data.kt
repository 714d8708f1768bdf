/*
 * Holds the values Gson reads from the "data" object inside Content. @SerializedName maps each
 * snake_case JSON key to one property. Every property is nullable and defaults to null, so a key
 * missing from the response leaves its property null.
 */
package com.telvora.repository.models.api.membershipForm

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any? take whatever JSON value arrives, and Gson turns it into a String, Double,
 * List or LinkedTreeMap, so callers must check the runtime type. The is_active and is_deleted
 * flags are Int and is_login_user is a String rather than Boolean, so callers compare raw values.
 */
data class Data(

    @SerializedName("user_cart_guid")
    val userCartGuid: String? = null,

    @SerializedName("transaction_date")
    val transactionDate: Any? = null,

    @SerializedName("is_active")
    val isActive: Int? = null,

    @SerializedName("total_price")
    val totalPrice: Int? = null,

    @SerializedName("user_mailid")
    val userMailid: String? = null,

    @SerializedName("payment_status")
    val paymentStatus: Any? = null,

    @SerializedName("is_login_user")
    val isLoginUser: String? = null,

    @SerializedName("user_guid")
    val userGuid: Any? = null,

    @SerializedName("product_cart_id")
    val productCartId: Int? = null,

    @SerializedName("shipmentadd")
    val shipmentadd: Any? = null,

    @SerializedName("created_by")
    val createdBy: Int? = null,

    @SerializedName("total_select_product")
    val totalSelectProduct: Int? = null,

    @SerializedName("payment_gateway_reference_no")
    val paymentGatewayReferenceNo: Any? = null,

    @SerializedName("is_deleted")
    val isDeleted: Int? = null,

    @SerializedName("delivery_charges")
    val deliveryCharges: Int? = null,

    @SerializedName("user_id")
    val userId: Int? = null,

    @SerializedName("payment_gateway_cancel_url")
    val paymentGatewayCancelUrl: Any? = null,

    @SerializedName("product_id")
    val productId: Int? = null,

    @SerializedName("updated_by")
    val updatedBy: Int? = null,

    @SerializedName("cartdetails")
    val cartdetails: Any? = null,

    @SerializedName("payment_gateway_redirect_url")
    val paymentGatewayRedirectUrl: Any? = null
)
