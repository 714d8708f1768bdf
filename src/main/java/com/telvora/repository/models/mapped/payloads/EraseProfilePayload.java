/*
 * Holds a profile-erase request inside a data object, with Gson keys from @SerializedName. Data
 * starts with non-null defaults: empty message, token and user_guid, is_app set to "1" and
 * epoch_timestamp set to 0. Every String setter rejects null, so those fields cannot become null
 * through the setters.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class EraseProfilePayload {
    /**
     * The outer data starts null and setData accepts null.
     */
    @SerializedName("data")
    private Data data;

    public static final class Data {

        @SerializedName("epoch_timestamp")
        private long epoch_timestamp;

        @SerializedName("message")
        private String message = "";

        @SerializedName("token")
        private String token = "";

        @SerializedName("user_guid")
        private String user_guid = "";

        @SerializedName("is_app")
        private String is_app = "1";

        public final long getEpoch_timestamp() {
            return this.epoch_timestamp;
        }

        public final String getMessage() {
            return this.message;
        }

        public final String getToken() {
            return this.token;
        }

        public final String getUser_guid() {
            return this.user_guid;
        }

        public final String is_app() {
            return this.is_app;
        }

        public final void setEpoch_timestamp(long epoch_timestamp) {
            this.epoch_timestamp = epoch_timestamp;
        }

        public final void setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "<set-?>");
            this.message = message;
        }

        public final void setToken(String token) {
            Intrinsics.checkNotNullParameter(token, "<set-?>");
            this.token = token;
        }

        public final void setUser_guid(String user_guid) {
            Intrinsics.checkNotNullParameter(user_guid, "<set-?>");
            this.user_guid = user_guid;
        }

        /**
         * Unlike set_app in CommentPayload, this setter rejects null.
         */
        public final void set_app(String str) {
            Intrinsics.checkNotNullParameter(str, "<set-?>");
            this.is_app = str;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
