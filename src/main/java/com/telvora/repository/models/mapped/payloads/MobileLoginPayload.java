/*
 * Wraps a mobile-number login body in a single Data object with captcha, platform, device, OTP and
 * number fields. There are no serialization annotations, so under a field-based mapper the
 * snake_case field names are the keys. Unlike LoginPayload.Data, nothing here has a default:
 * is_app starts null, and campaign_id and opt_type are Integer rather than String.
 */
package com.telvora.repository.models.mapped.payloads;

public final class MobileLoginPayload {
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        private String captcha;
        private String platform_type;
        private String platform_version;
        private String device_name;
        private String otp;
        private String mobile_no;
        /**
         * Boxed Integer, so it can be null; unboxing a null from getOpt_type into an int throws
         * NullPointerException.
         */
        private Integer opt_type;
        /**
         * No default here, unlike the "1" in LoginPayload.Data, so the value stays null unless
         * set_app is called.
         */
        private String is_app;
        /**
         * Integer here while LoginPayload.Data keeps campaign_id as a String, so a value cannot
         * move between the two classes without conversion.
         */
        private Integer campaign_id;

        public final String getCaptcha() {
            return this.captcha;
        }

        public final void setCaptcha(String captcha) {
            this.captcha = captcha;
        }

        public final String getPlatform_type() {
            return this.platform_type;
        }

        public final void setPlatform_type(String platform_type) {
            this.platform_type = platform_type;
        }

        public final String getPlatform_version() {
            return this.platform_version;
        }

        public final void setPlatform_version(String platform_version) {
            this.platform_version = platform_version;
        }

        public final String getDevice_name() {
            return this.device_name;
        }

        public final void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final void setOtp(String otp) {
            this.otp = otp;
        }

        public final String getMobile_no() {
            return this.mobile_no;
        }

        public final void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public final Integer getOpt_type() {
            return this.opt_type;
        }

        public final void setOpt_type(Integer opt_type) {
            this.opt_type = opt_type;
        }

        public final String is_app() {
            return this.is_app;
        }

        public final void set_app(String is_app) {
            this.is_app = is_app;
        }

        public final Integer getCampaign_id() {
            return this.campaign_id;
        }

        public final void setCampaign_id(Integer campaign_id) {
            this.campaign_id = campaign_id;
        }
    }
}
