/*
 * Holds a password change (old, new and confirmation passwords plus a user guid and is_app) inside
 * a data object, keyed through @SerializedName. All five Data fields start null and are set by the
 * caller. Nothing here checks that confirmPassword matches newPassword.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class ChangePasswordPayload {
    @SerializedName("data")
    private Data data;

    public static final class Data {

        @SerializedName("confirm_password")
        private String confirmPassword;

        @SerializedName("is_app")
        private String isApp;

        /**
         * The Java field newPassword is written under the key "password", while the current
         * password goes under "old_password".
         */
        @SerializedName("password")
        private String newPassword;

        @SerializedName("old_password")
        private String oldPassword;

        @SerializedName("user_guid")
        private String userGuid;

        public final String getConfirmPassword() {
            return this.confirmPassword;
        }

        public final String getNewPassword() {
            return this.newPassword;
        }

        public final String getOldPassword() {
            return this.oldPassword;
        }

        public final String getUserGuid() {
            return this.userGuid;
        }

        /**
         * Boolean-style name for a String value; setApp is its matching setter.
         */
        public final String isApp() {
            return this.isApp;
        }

        public final void setApp(String str) {
            this.isApp = str;
        }

        public final void setConfirmPassword(String confirmPassword) {
            this.confirmPassword = confirmPassword;
        }

        public final void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public final void setOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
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
