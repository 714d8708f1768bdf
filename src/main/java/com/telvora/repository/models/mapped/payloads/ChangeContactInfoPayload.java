/*
 * Holds a contact-information change, with email, mobile number, password, OTP and user guid
 * nested in a single data object. Gson writes each field under the snake_case key given by
 * @SerializedName. The caller builds a Data, fills it through setters and attaches it with
 * setData. Nothing is defaulted or validated, so any field left unset stays null.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class ChangeContactInfoPayload {
    /**
     * Null until setData is called.
     */
    @SerializedName("data")
    private Data data;

    public static final class Data {

        @SerializedName("app_type")
        private String appType;

        @SerializedName("email_id")
        private String emailId;

        /**
         * Kept as a String with no default, so the caller chooses its text.
         */
        @SerializedName("is_app")
        private String isApp;

        /**
         * The Java name mobileNumber is written under the key mobile_no.
         */
        @SerializedName("mobile_no")
        private String mobileNumber;

        /**
         * opt and otp are separate keys with separate setters; neither is derived from the other.
         */
        @SerializedName("opt")
        private String opt;

        @SerializedName("otp")
        private String otp;

        @SerializedName("password")
        private String password;

        @SerializedName("user_guid")
        private String userGuid;

        public final String getAppType() {
            return this.appType;
        }

        public final String getEmailId() {
            return this.emailId;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getOpt() {
            return this.opt;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final String getPassword() {
            return this.password;
        }

        public final String getUserGuid() {
            return this.userGuid;
        }

        /**
         * Uses the boolean-style names isApp and setApp, even though the value is a String.
         */
        public final String isApp() {
            return this.isApp;
        }

        public final void setApp(String str) {
            this.isApp = str;
        }

        public final void setAppType(String appType) {
            this.appType = appType;
        }

        public final void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public final void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public final void setOpt(String opt) {
            this.opt = opt;
        }

        public final void setOtp(String otp) {
            this.otp = otp;
        }

        public final void setPassword(String password) {
            this.password = password;
        }

        public final void setUserGuid(String userGuid) {
            this.userGuid = userGuid;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
