/*
 * Wraps an email address and an is_app value under a data key for a resend-email body. The Java
 * field emailId is written under the key email_id through @SerializedName, and neither field has a
 * default.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class ResendEmailPayload {
    @SerializedName("data")
    private Data data;

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }

    public static final class Data {
        @SerializedName("email_id")
        private String emailId;
        @SerializedName("is_app")
        private String is_app;

        public final String getEmailId() {
            return this.emailId;
        }

        public final String is_app() {
            return this.is_app;
        }

        public final void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public final void set_app(String is_app) {
            this.is_app = is_app;
        }
    }
}
