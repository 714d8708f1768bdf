/*
 * Holds a shipment's billing and shipping address data, plus cart and user ids, as a Gson-mapped
 * model. Each Kotlin property binds to the JSON key in its SerializedName, not to its own name.
 * Both address blocks carry place names as strings beside numeric ids for state, city and country.
 */
package com.telvora.repository.models.api.shipmentDetails

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key absent from the JSON leaves its field
 * null and callers must null-check before use. Renaming a property never changes the wire key:
 * shipmentCountry reads "shipping_country", while its siblings read "shipment_" keys. The
 * same-address flag is held as an Int, not a Boolean.
 */
data class PaymentDetails(
    @SerializedName("billing_name") val billingName: String? = null,
    @SerializedName("billing_state") val billingState: String? = null,
    @SerializedName("billing_city") val billingCity: String? = null,
    @SerializedName("billing_country") val billingCountry: String? = null,
    @SerializedName("billing_address1") val billingAddress1: String? = null,
    @SerializedName("billing_address2") val billingAddress2: String? = null,
    @SerializedName("billing_pincode") val billingPincode: String? = null,
    @SerializedName("billing_state_id") val billingStateId: Int? = null,
    @SerializedName("billing_city_id") val billingCityId: Int? = null,
    @SerializedName("billing_country_id") val billingCountryId: Int? = null,
    @SerializedName("billing_mobile_no") val billingMobileNumber: String? = null,
    @SerializedName("billing_user_emailid") val billingEmailId: String? = null,
    @SerializedName("name_on_card") val nameOnCard: String? = null,
    @SerializedName("billing_district") val billingDistrict: String? = null,
    @SerializedName("billing_landmark") val billingLandmark: String? = null,
    @SerializedName("shipment_name") val shipmentName: String? = null,
    @SerializedName("shipment_state") val shipmentState: String? = null,
    @SerializedName("shipment_city") val shipmentCity: String? = null,
    @SerializedName("shipping_country") val shipmentCountry: String? = null,
    @SerializedName("shipment_address1") val shipmentAddress1: String? = null,
    @SerializedName("shipment_address2") val shipmentAddress2: String? = null,
    @SerializedName("shipment_pincode") val shipmentPincode: String? = null,
    @SerializedName("shipment_city_id") val shipmentCityId: Int? = null,
    @SerializedName("shipment_state_id") val shipmentStateId: Int? = null,
    @SerializedName("shipment_country_id") val shipmentCountryId: Int? = null,
    @SerializedName("shipment_mobile_no") val shipmentMobileNo: String? = null,
    @SerializedName("product_cart_id") val productCartId: Int? = null,
    @SerializedName("product_shipment_user_id") val productShipmentUserId: Int? = null,
    @SerializedName("is_shipment_billing_address_same") val isShipmentBillingAddressSame: Int? = null
)
