/*
 * Holds an OTP request body under the key data with an email address, a mobile number and an
 * Integer type. @SerializedName maps emailId to email_id and mobileNumber to mobile_no, so
 * renaming the Java fields does not change the keys.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class SendOtpPayload {
    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * The email and mobile fields are independent and both optional; nothing here requires one or
     * forbids setting both.
     */
    public static final class Data {
        @SerializedName("email_id")
        private String emailId;
        @SerializedName("mobile_no")
        private String mobileNumber;
        @SerializedName("type")
        private Integer type;

        public final String getEmailId() {
            return this.emailId;
        }

        public final String getMobileNumber() {
            return this.mobileNumber;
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

        public final void setType(Integer type) {
            this.type = type;
        }
    }
}
