/*
 * Holds the billing and shipment details for an order, along with personalisation, consent, GST
 * and total amount, so Gson can turn them into JSON and back. Each field is written and read under
 * the snake_case key in its SerializedName annotation, not under its Java name. The class has no
 * constructor logic and no validation, so whatever a setter stores is what gets sent. Boxed
 * Integer and String fields stay null until they are set or parsed, except isPersonalised.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class ShipmentAddressPayload {
    /**
     * The JSON key, not the Java name, fixes the wire format: a field can be renamed freely, but
     * editing an annotation string changes the request body the server receives.
     */
    @SerializedName("billing_address1")
    private String addressLineOne;
    @SerializedName("billing_address2")
    private String addressLineTwo;
    /**
     * City and state ids are Integer while the country id is a String, so callers must supply each
     * id in the type its field declares.
     */
    @SerializedName("billing_city_id")
    private Integer cityId;
    @SerializedName("billing_country_id")
    private String countryId;
    /**
     * This flag is a String, while isPersonalised and shipmentAddressSame are Integer flags, so
     * each one must be sent in the type its field declares.
     */
    @SerializedName("is_discount_user")
    private String isDiscountUser;
    /**
     * The initializer runs through the implicit no-arg constructor, so a new instance sends 0
     * unless setPersonalised is called. When parsing, a payload without is_personalised also
     * leaves the field at 0.
     */
    @SerializedName("is_personalised")
    private Integer isPersonalised = 0;
    @SerializedName("billing_landmark")
    private String landmark;
    @SerializedName("membership_owner")
    private String membershipOwner;
    @SerializedName("billing_name")
    private String name;
    @SerializedName("name_on_card")
    private String nameOnCard;
    @SerializedName("personalised_name")
    private String personalisedName;
    @SerializedName("personalised_number")
    private String personalisedNumber;
    @SerializedName("billing_pincode")
    private String pincode;
    /**
     * This is an Integer flag, sent as is_shipment_billing_address_same, and it stays null unless
     * setShipmentAddressSame is called.
     */
    @SerializedName("is_shipment_billing_address_same")
    private Integer shipmentAddressSame;
    @SerializedName("billing_state_id")
    private Integer stateId;
    /**
     * The total amount is a whole-number Integer, so no fractional part can be carried in
     * total_amount.
     */
    @SerializedName("total_amount")
    private Integer totalAmount;
    @SerializedName("whatsapp_consent")
    private String whatsappConsent;

    /**
     * The GST number travels under the key gst_no.
     */
    @SerializedName("gst_no")
    private String gst;

    @SerializedName("billing_district")
    private String district;

    public final String getAddressLineOne() {
        return this.addressLineOne;
    }

    public final String getAddressLineTwo() {
        return this.addressLineTwo;
    }

    public final Integer getCityId() {
        return this.cityId;
    }

    public final String getCountryId() {
        return this.countryId;
    }

    /**
     * This accessor returns the raw String, not a boolean, and pairs with setDiscountUser.
     */
    public final String isDiscountUser() {
        return this.isDiscountUser;
    }

    public final Integer isPersonalised() {
        return this.isPersonalised;
    }

    public final String getLandmark() {
        return this.landmark;
    }

    public final String getMembershipOwner() {
        return this.membershipOwner;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNameOnCard() {
        return this.nameOnCard;
    }

    public final String getPersonalisedName() {
        return this.personalisedName;
    }

    public final String getPersonalisedNumber() {
        return this.personalisedNumber;
    }

    public final String getPincode() {
        return this.pincode;
    }

    public final Integer getShipmentAddressSame() {
        return this.shipmentAddressSame;
    }

    public final Integer getStateId() {
        return this.stateId;
    }

    public final Integer getTotalAmount() {
        return this.totalAmount;
    }

    public final String getWhatsappConsent() {
        return this.whatsappConsent;
    }

    public final void setAddressLineOne(String addressLineOne) {
        this.addressLineOne = addressLineOne;
    }

    public final void setAddressLineTwo(String addressLineTwo) {
        this.addressLineTwo = addressLineTwo;
    }

    public final void setCityId(Integer cityId) {
        this.cityId = cityId;
    }

    public final void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public final void setDiscountUser(String isDiscountUser) {
        this.isDiscountUser = isDiscountUser;
    }

    public final void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public final void setMembershipOwner(String membershipOwner) {
        this.membershipOwner = membershipOwner;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setNameOnCard(String nameOnCard) {
        this.nameOnCard = nameOnCard;
    }

    /**
     * Passing null here replaces the default 0, so is_personalised then no longer carries 0.
     */
    public final void setPersonalised(Integer isPersonalised) {
        this.isPersonalised = isPersonalised;
    }

    public final void setPersonalisedName(String personalisedName) {
        this.personalisedName = personalisedName;
    }

    public final void setPersonalisedNumber(String personalisedNumber) {
        this.personalisedNumber = personalisedNumber;
    }

    public final void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public final void setShipmentAddressSame(Integer shipmentAddressSame) {
        this.shipmentAddressSame = shipmentAddressSame;
    }

    public final void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public final void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }

    public final void setWhatsappConsent(String whatsappConsent) {
        this.whatsappConsent = whatsappConsent;
    }

    public final String getGst() {
        return this.gst;
    }

    public final void setGst(String gst) {
        this.gst = gst;
    }

    public final String getDistrict() {
        return this.district;
    }

    public final void setDistrict(String district) {
        this.district = district;
    }
}
