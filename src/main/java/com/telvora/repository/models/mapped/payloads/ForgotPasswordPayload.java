/*
 * Holds a forgotten-password request: a data object with email_id and is_app, both null until set
 * and keyed through @SerializedName.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class ForgotPasswordPayload {
    @SerializedName("data")
    private Data data;

    public static final class Data {

        @SerializedName("email_id")
        private String emailId;

        @SerializedName("is_app")
        private String isApp;

        public final String getEmailId() {
            return this.emailId;
        }

        /**
         * Boolean-style isApp and setApp names, even though the value is a String.
         */
        public final String isApp() {
            return this.isApp;
        }

        public final void setApp(String str) {
            this.isApp = str;
        }

        public final void setEmailId(String emailId) {
            this.emailId = emailId;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
