/*
 * Holds the fields of a login-related body as a wrapper whose only field is a Data object, which
 * may in turn point at a User with profile fields. Every value below the wrapper is a String
 * except the nested User, including flags and the timestamp, so callers format numbers and
 * booleans themselves. No field carries a serialization annotation, so a field-based JSON mapper
 * such as Gson would use the snake_case field names as keys, and renaming a field would change its
 * key. Nothing is built or checked here: callers fill Data through setters, attach it with setData
 * and read it back the same way.
 */
package com.telvora.repository.models.mapped.payloads;

public final class LoginPayload {
    /**
     * Null until setData is called; getData then returns that same Data instance, so later setter
     * calls on it are seen through the wrapper.
     */
    private Data data;

    public final Data getData() {
        return data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    /**
     * Flat bag of optional strings with no constructor or checks, so any subset may be set and the
     * rest stay null.
     */
    public static final class Data {
        private String email_id;
        private String password;
        private String campaign_id;
        /**
         * Only is_app and is_custom_image have initial values: a fresh Data starts with is_app "1"
         * and is_custom_image "0", while every other field starts null.
         */
        private String is_app = "1";
        private String is_custom_image = "0";
        private String confirm_password;
        private String captcha;
        private String platform_type;
        /**
         * Kept as a String, not a number, so whatever fills it decides the unit and the format.
         */
        private String epoch_timestamp;
        private String client_id;
        private String return_url;
        private String social_id;
        private String otp;
        private String email_otp;
        private String whatsapp_consent;
        private String is_active;
        private String is_deleted;
        private String message;
        private String token;
        /**
         * The only non-String member of Data; it refers to the User class declared below in this
         * file, not to RegisterPayload.User, and stays null unless setUser is called.
         */
        private User user;
        private String user_guid;

        public final String getEmail_id() {
            return this.email_id;
        }

        public final void setEmail_id(String email_id) {
            this.email_id = email_id;
        }

        public final String getPassword() {
            return this.password;
        }

        public final void setPassword(String password) {
            this.password = password;
        }

        public final String getCampaign_id() {
            return this.campaign_id;
        }

        public final void setCampaign_id(String campaign_id) {
            this.campaign_id = campaign_id;
        }

        /**
         * Accessors for the is_ fields drop the get prefix and the leading "is" in the setter;
         * set_app can overwrite the "1" default, null included.
         */
        public final String is_app() {
            return this.is_app;
        }

        public final void set_app(String is_app) {
            this.is_app = is_app;
        }

        public final String is_custom_image() {
            return this.is_custom_image;
        }

        public final void set_custom_image(String is_custom_image) {
            this.is_custom_image = is_custom_image;
        }

        public final String getConfirm_password() {
            return this.confirm_password;
        }

        public final void setConfirm_password(String confirm_password) {
            this.confirm_password = confirm_password;
        }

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

        public final String getEpoch_timestamp() {
            return this.epoch_timestamp;
        }

        public final void setEpoch_timestamp(String epoch_timestamp) {
            this.epoch_timestamp = epoch_timestamp;
        }

        public final String getClient_id() {
            return this.client_id;
        }

        public final void setClient_id(String client_id) {
            this.client_id = client_id;
        }

        public final String getReturn_url() {
            return this.return_url;
        }

        public final void setReturn_url(String return_url) {
            this.return_url = return_url;
        }

        public final String getSocial_id() {
            return this.social_id;
        }

        public final void setSocial_id(String social_id) {
            this.social_id = social_id;
        }

        public final String getOtp() {
            return this.otp;
        }

        public final void setOtp(String otp) {
            this.otp = otp;
        }

        public final String getEmail_otp() {
            return this.email_otp;
        }

        public final void setEmail_otp(String email_otp) {
            this.email_otp = email_otp;
        }

        public final String getWhatsapp_consent() {
            return this.whatsapp_consent;
        }

        public final void setWhatsapp_consent(String whatsapp_consent) {
            this.whatsapp_consent = whatsapp_consent;
        }

        /**
         * is_active and is_deleted have no defaults, unlike is_app and is_custom_image, so they
         * read as null until set.
         */
        public final String is_active() {
            return this.is_active;
        }

        public final void set_active(String is_active) {
            this.is_active = is_active;
        }

        public final String is_deleted() {
            return this.is_deleted;
        }

        public final void set_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public final String getMessage() {
            return this.message;
        }

        public final void setMessage(String message) {
            this.message = message;
        }

        public final String getToken() {
            return this.token;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final User getUser() {
            return this.user;
        }

        public final void setUser(User user) {
            this.user = user;
        }

        public final String getUser_guid() {
            return this.user_guid;
        }

        public final void setUser_guid(String user_guid) {
            this.user_guid = user_guid;
        }
    }

    /**
     * Profile fields for the user nested in Data; all fourteen are Strings and all start null.
     */
    public static final class User {
        private String city;
        private String city_id;
        /**
         * dob is plain text; no date parsing or format check happens here.
         */
        private String dob;
        private String edition;
        private String favourite_club;
        private String gender;
        private String mobile_no;
        private String name;
        private String pincode;
        /**
         * socialUserImage and social_user_image are two separate fields with separate accessors;
         * setting one leaves the other untouched, and under field-name mapping they would be
         * written under two different keys.
         */
        private String socialUserImage;
        private String social_user_image;
        private String social_user_name;
        private String state_id;
        private String state_name;

        public final String getCity() {
            return this.city;
        }

        public final void setCity(String city) {
            this.city = city;
        }

        public final String getCity_id() {
            return this.city_id;
        }

        public final void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public final String getDob() {
            return this.dob;
        }

        public final void setDob(String dob) {
            this.dob = dob;
        }

        public final String getEdition() {
            return this.edition;
        }

        public final void setEdition(String edition) {
            this.edition = edition;
        }

        public final String getFavourite_club() {
            return this.favourite_club;
        }

        public final void setFavourite_club(String favourite_club) {
            this.favourite_club = favourite_club;
        }

        public final String getGender() {
            return this.gender;
        }

        public final void setGender(String gender) {
            this.gender = gender;
        }

        public final String getMobile_no() {
            return this.mobile_no;
        }

        public final void setMobile_no(String mobile_no) {
            this.mobile_no = mobile_no;
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getPincode() {
            return this.pincode;
        }

        public final void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public final String getSocialUserImage() {
            return this.socialUserImage;
        }

        public final void setSocialUserImage(String socialUserImage) {
            this.socialUserImage = socialUserImage;
        }

        public final String getSocial_user_image() {
            return this.social_user_image;
        }

        public final void setSocial_user_image(String social_user_image) {
            this.social_user_image = social_user_image;
        }

        public final String getSocial_user_name() {
            return this.social_user_name;
        }

        public final void setSocial_user_name(String social_user_name) {
            this.social_user_name = social_user_name;
        }

        public final String getState_id() {
            return this.state_id;
        }

        public final void setState_id(String state_id) {
            this.state_id = state_id;
        }

        public final String getState_name() {
            return this.state_name;
        }

        public final void setState_name(String state_name) {
            this.state_name = state_name;
        }
    }
}
