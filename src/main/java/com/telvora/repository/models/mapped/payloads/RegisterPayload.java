/*
 * Models a registration body as a wrapper holding one Data, which carries account, OTP, consent
 * and platform fields and a nested User with profile details. No field has a serialization
 * annotation, so a field-based mapper would write the snake_case names as keys. Types vary by
 * field: accept_tnc is a primitive boolean, platform_version a Double, jersey_number an Integer,
 * subscribe_for_email a Boolean and favourite_player_name an Object, while the rest are Strings.
 * Nothing is defaulted or checked, and callers fill each level through setters.
 */
package com.telvora.repository.models.mapped.payloads;

public final class RegisterPayload {
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Registration fields; every reference field starts null, so only values set by the caller
     * carry data.
     */
    public static final class Data {
        /**
         * No initial value, unlike LoginPayload.Data where is_app starts as "1"; is_app(),
         * is_used_data() and is_shared_data() drop the get prefix.
         */
        private String is_app;
        private String email_id;
        private String email_otp;
        private String otp;
        private String captcha;
        private String is_used_data;
        private String platform_type;
        /**
         * Held as a Double, so a version such as 13 is stored as 13.0 and a dotted version like
         * 4.1.2 cannot be held at all; it is null until set.
         */
        private Double platform_version;
        private String device_name;
        private String is_shared_data;
        /**
         * Primitive boolean, so it can never be null and a new Data reports false until
         * setAccept_tnc(true) is called; Gson, which drops nulls by default, would still write
         * false here.
         */
        private boolean accept_tnc;
        /**
         * Refers to RegisterPayload.User below, a different class from LoginPayload.User with
         * different fields.
         */
        private User user;

        public final String is_app() {
            return this.is_app;
        }

        public final void set_app(String is_app) {
            this.is_app = is_app;
        }

        public final String getEmail_id() {
            return this.email_id;
        }

        public final void setEmail_id(String email_id) {
            this.email_id = email_id;
        }

        public final String getEmail_otp() {
            return this.email_otp;
        }

        public final void setEmail_otp(String email_otp) {
            this.email_otp = email_otp;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final void setOtp(String otp) {
            this.otp = otp;
        }

        public final String getCaptcha() {
            return this.captcha;
        }

        public final void setCaptcha(String captcha) {
            this.captcha = captcha;
        }

        public final String is_used_data() {
            return this.is_used_data;
        }

        public final void set_used_data(String is_used_data) {
            this.is_used_data = is_used_data;
        }

        public final String getPlatform_type() {
            return this.platform_type;
        }

        public final void setPlatform_type(String platform_type) {
            this.platform_type = platform_type;
        }

        public final Double getPlatform_version() {
            return this.platform_version;
        }

        public final void setPlatform_version(Double platform_version) {
            this.platform_version = platform_version;
        }

        public final String getDevice_name() {
            return this.device_name;
        }

        public final void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public final String is_shared_data() {
            return this.is_shared_data;
        }

        public final void set_shared_data(String is_shared_data) {
            this.is_shared_data = is_shared_data;
        }

        public final boolean getAccept_tnc() {
            return this.accept_tnc;
        }

        public final void setAccept_tnc(boolean accept_tnc) {
            this.accept_tnc = accept_tnc;
        }

        public final User getUser() {
            return this.user;
        }

        public final void setUser(User user) {
            this.user = user;
        }
    }

    /**
     * Profile details for registration; all thirteen fields start null.
     */
    public static final class User {
        private String name;
        private String dob;
        private String country_id;
        private String country_code;
        private String city;
        private String jersey_name;
        /**
         * Integer, so null is allowed; unboxing a null from getJersey_number into an int throws
         * NullPointerException.
         */
        private Integer jersey_number;
        private String mobile_no;
        /**
         * Boxed Boolean, so it has three states: true, false, and null when it was never set.
         */
        private Boolean subscribe_for_email;
        private String gender;
        private String pincode;
        private String favourite_player_id;
        /**
         * Declared as Object while favourite_player_id is a String, so any value can be stored
         * here and readers of getFavourite_player_name must check and cast its runtime type.
         */
        private Object favourite_player_name;

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getDob() {
            return this.dob;
        }

        public final void setDob(String dob) {
            this.dob = dob;
        }

        public final String getCountry_id() {
            return this.country_id;
        }

        public final void setCountry_id(String country_id) {
            this.country_id = country_id;
        }

        public final String getCountry_code() {
            return this.country_code;
        }

        public final void setCountry_code(String country_code) {
            this.country_code = country_code;
        }

        public final String getCity() {
            return this.city;
        }

        public final void setCity(String city) {
            this.city = city;
        }

        public final String getJersey_name() {
            return this.jersey_name;
        }

        public final void setJersey_name(String jersey_name) {
            this.jersey_name = jersey_name;
        }

        public final Integer getJersey_number() {
            return this.jersey_number;
        }

        public final void setJersey_number(Integer jersey_number) {
            this.jersey_number = jersey_number;
        }

        public final String getMobile_no() {
            return this.mobile_no;
        }

        public final void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public final Boolean getSubscribe_for_email() {
            return this.subscribe_for_email;
        }

        public final void setSubscribe_for_email(Boolean subscribe_for_email) {
            this.subscribe_for_email = subscribe_for_email;
        }

        public final String getGender() {
            return this.gender;
        }

        public final void setGender(String gender) {
            this.gender = gender;
        }

        public final String getPincode() {
            return this.pincode;
        }

        public final void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public final String getFavourite_player_id() {
            return this.favourite_player_id;
        }

        public final void setFavourite_player_id(String favourite_player_id) {
            this.favourite_player_id = favourite_player_id;
        }

        public final Object getFavourite_player_name() {
            return this.favourite_player_name;
        }

        public final void setFavourite_player_name(Object favourite_player_name) {
            this.favourite_player_name = favourite_player_name;
        }
    }
}
