/*
 * Models a JSON body whose fields all sit under a top-level data object. Data carries the active
 * and app flags, WhatsApp consent, campaign id, OTP, pincode and user guid as strings, and the
 * mobile number sits one level deeper, in a nested user object. The resulting shape is
 * data.user.mobile_no, so a caller has to build the User, place it in Data and place Data in the
 * outer object before anything inside them is sent.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class TermsAndConditionsPayload {
    /**
     * A fresh instance has data set to null, so setData must run before any inner field can reach
     * the JSON.
     */
    @SerializedName("data")
    private Data data;

    public static final class Data {
        @SerializedName("is_active")
        private String isActive;
        @SerializedName("is_app")
        private String isApp;
        @SerializedName("whatsapp_consent")
        private String whatsappConsent;
        @SerializedName("campaign_id")
        private String campaignId;
        @SerializedName("otp")
        private String otp;
        @SerializedName("pincode")
        private String pincode;
        /**
         * Only the mobile number lives in this nested object, so it stays null unless a User is
         * created and passed to setUser.
         */
        @SerializedName("user")
        private User user;
        @SerializedName("user_guid")
        private String userGuid;

        public static final class User {
            @SerializedName("mobile_no")
            private String mobileNumber;

            public final String getMobileNumber() {
                return this.mobileNumber;
            }

            public final void setMobileNumber(String mobileNumber) {
                this.mobileNumber = mobileNumber;
            }
        }

        public final String getCampaignId() {
            return this.campaignId;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final String getPincode() {
            return this.pincode;
        }

        public final User getUser() {
            return this.user;
        }

        public final String getUserGuid() {
            return this.userGuid;
        }

        public final String getWhatsappConsent() {
            return this.whatsappConsent;
        }

        /**
         * This returns the String as stored under is_active, not a boolean; isApp works the same
         * way for is_app.
         */
        public final String isActive() {
            return this.isActive;
        }

        public final String isApp() {
            return this.isApp;
        }

        public final void setActive(String isActive) {
            this.isActive = isActive;
        }

        public final void setApp(String isApp) {
            this.isApp = isApp;
        }

        public final void setCampaignId(String campaignId) {
            this.campaignId = campaignId;
        }

        public final void setOtp(String otp) {
            this.otp = otp;
        }

        public final void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public final void setUser(User user) {
            this.user = user;
        }

        public final void setUserGuid(String userGuid) {
            this.userGuid = userGuid;
        }

        public final void setWhatsappConsent(String whatsappConsent) {
            this.whatsappConsent = whatsappConsent;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
