/*
 * Holds a profile fetch: a data object with the user guid and a fixed is_app.
 */
package com.telvora.repository.models.mapped.payloads;

public final class GetProfilePayload {
    private Data data;

    public static final class Data {

        /**
         * Final with no setter, so every Data instance carries "1".
         */
        private final String is_app = "1";

        private String user_guid;

        public final String getUser_guid() {
            return this.user_guid;
        }

        public final String is_app() {
            return this.is_app;
        }

        public final void setUser_guid(String user_guid) {
            this.user_guid = user_guid;
        }
    }

    public final Data getData() {
        return this.data;
    }

    public final void setData(Data data) {
        this.data = data;
    }
}
