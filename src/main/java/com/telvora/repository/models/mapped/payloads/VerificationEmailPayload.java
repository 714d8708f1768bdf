/*
 * Models a JSON body that nests a verification key and an app flag under a top-level data object.
 * A caller fills Data, then passes it to setData on the outer object, and Gson reads or writes the
 * keys named in the annotations.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class VerificationEmailPayload {
    @SerializedName("data")
    private Data data;

    public static final class Data {
        @SerializedName("verification_key")
        private String verificationKey;
        /**
         * The app flag is a String, so its accessor isApp returns that text rather than a boolean.
         */
        @SerializedName("is_app")
        private String isApp;

        public final String getVerificationKey() {
            return this.verificationKey;
        }

        public final String isApp() {
            return this.isApp;
        }

        public final void setApp(String isApp) {
            this.isApp = isApp;
        }

        public final void setVerificationKey(String verificationKey) {
            this.verificationKey = verificationKey;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
