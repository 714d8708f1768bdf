/*
 * Holds one in-app campaign's identifier, its raw JSON payload and an attribute map, built by
 * Factory.create from a payload that must contain a "cid" string. Equality and hashing use only
 * the identifier and the attributes, so two contexts with the same id and attributes are equal
 * even when their payload JSON differs. toString prints the payload text.
 */
package app.inapp2;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import utils.JsonAttributesParser;

public final class CampaignContext {
    public static final Factory FACTORY = new Factory(null);
    private final String formattedCampaignId;
    private final Map attributes;
    private final JSONObject payload;

    public CampaignContext(String formattedCampaignId, JSONObject payload, Map attributes) {
        Intrinsics.checkNotNullParameter(formattedCampaignId, "formattedCampaignId");
        Intrinsics.checkNotNullParameter(payload, "payload");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.formattedCampaignId = formattedCampaignId;
        this.payload = payload;
        this.attributes = attributes;
    }

    public final Map getAttributes() {
        return this.attributes;
    }

    public final String getFormattedCampaignId() {
        return this.formattedCampaignId;
    }

    public final JSONObject getPayload() {
        return this.payload;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Requires the exact class, not a subclass; the class is final, so apart from null this
        // matches an instanceof check.
        if (other == null || !Intrinsics.areEqual(CampaignContext.class, other.getClass())) {
            return false;
        }
        CampaignContext campaignContext = (CampaignContext) other;
        return Intrinsics.areEqual(this.formattedCampaignId, campaignContext.formattedCampaignId) && Intrinsics.areEqual(this.attributes, campaignContext.attributes);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination of the same two fields that equals compares, so equal
        // contexts always hash equal.
        return (this.formattedCampaignId.hashCode() * 31) + this.attributes.hashCode();
    }

    @Override
    public String toString() {
        String string = this.payload.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public static final class Factory {
        public /* synthetic */ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Factory() {
        }

        public final CampaignContext create(JSONObject payload) throws JSONException {
            Intrinsics.checkNotNullParameter(payload, "payload");
            // getString throws JSONException when "cid" is missing, so no context is built without
            // an id; the same payload object is both stored and passed to
            // JsonAttributesParser.toMap for the attributes.
            String string = payload.getString("cid");
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return new CampaignContext(string, payload, JsonAttributesParser.toMap(payload));
        }
    }
}
