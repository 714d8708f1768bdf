/*
 * Models a membership card body as a template URL plus nested template data, which holds a
 * Membership with a name and an expiry. Each key is fixed by @SerializedName to the same text as
 * its field, so renaming a Java field keeps the key. All values start null, and each level must be
 * created and attached with its setter before deeper reads can avoid a NullPointerException.
 */
package com.telvora.repository.models.mapped.payloads;

import com.google.gson.annotations.SerializedName;

public final class MembershipCardPayloadData {
    @SerializedName("templateData")
    private TemplateData templateData;
    @SerializedName("templateUrl")
    private String templateUrl;

    public final TemplateData getTemplateData() {
        return this.templateData;
    }

    public final String getTemplateUrl() {
        return this.templateUrl;
    }

    public final void setTemplateData(TemplateData templateData) {
        this.templateData = templateData;
    }

    public final void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    public static final class TemplateData {
        @SerializedName("membership")
        private Membership membership;

        public final Membership getMembership() {
            return this.membership;
        }

        public final void setMembership(Membership membership) {
            this.membership = membership;
        }

        public static final class Membership {
            /**
             * expiry is a String, so no date parsing or range check happens here.
             */
            @SerializedName("expiry")
            private String expiry;
            @SerializedName("name")
            private String name;

            public final String getExpiry() {
                return this.expiry;
            }

            public final String getName() {
                return this.name;
            }

            public final void setExpiry(String expiry) {
                this.expiry = expiry;
            }

            public final void setName(String name) {
                this.name = name;
            }
        }
    }
}
