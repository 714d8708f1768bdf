/*
 * Models an OTP verification body, with all fields nested under a top-level data object. Data
 * holds an Integer type together with the OTP, mobile number and email id, each mapped to the
 * snake_case key in its annotation. Both a mobile number and an email field exist, and any field
 * left unset stays null.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class VerifyOtpPayload {
    @SerializedName("data")
    private Data data;

    public static final class Data {
        /**
         * Unlike the other fields, type is an Integer, so it is sent as a JSON number.
         */
        @SerializedName("type")
        private Integer type;
        @SerializedName("otp")
        private String otp;
        /**
         * The mobile number and the email id are independent fields, and this class does not check
         * that either one is present.
         */
        @SerializedName("mobile_no")
        private String mobileNumber;
        @SerializedName("email_id")
        private String emailId;

        public final String getEmailId() {
            return this.emailId;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final Integer getType() {
            return this.type;
        }

        public final void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public final void setMobileNumber(String mobileNumber) {
            this.mobileNumber = mobileNumber;
        }

        public final void setOtp(String otp) {
            this.otp = otp;
        }

        public final void setType(Integer type) {
            this.type = type;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
