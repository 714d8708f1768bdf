/*
 * Models an OTP request for a mobile number: a wrapper under the key data holding captcha,
 * mobile_no and a numeric type. Every key is pinned by @SerializedName to the field's own name,
 * and all values stay null until set.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class MobileOTPRequest {
    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        @SerializedName("captcha")
        private String captcha;
        @SerializedName("mobile_no")
        private String mobile_no;
        /**
         * Integer, so null is allowed, and the class does not check which values are valid.
         */
        @SerializedName("type")
        private Integer type;

        public final String getCaptcha() {
            return this.captcha;
        }

        public final String getMobile_no() {
            return this.mobile_no;
        }

        public final Integer getType() {
            return this.type;
        }

        public final void setCaptcha(String captcha) {
            this.captcha = captcha;
        }

        public final void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public final void setType(Integer type) {
            this.type = type;
        }
    }
}
