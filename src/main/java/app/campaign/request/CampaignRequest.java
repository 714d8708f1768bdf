/*
 * Describes a campaign request that builds on a base EncryptionKeys request. It adds the campaign
 * id, an optional secondary id, tags, attributes, context, session state, device type and user
 * identifiers. Every field is final and read only through getters, and a second constructor lets
 * callers leave selected optional arguments out by using a bit mask.
 */
package app.campaign.request;

import device.DeviceType;

import viewmodel.NewsViewModel;

import campaigndata.CampaignAttributes;

import app.inapp.ContentType;

import app.inapp2.CampaignContext;

import encryption.EncryptionKeys;

import java.util.Set;

import kotlinjvm.DefaultConstructorMarker;
import kotlinjvm.Intrinsics;

public final class CampaignRequest extends EncryptionKeys {
    private final CampaignAttributes attributes;
    private final String campaignId;
    private final DeviceType deviceType;
    private final String secondaryId;
    private final CampaignContext settings;
    private final ContentType sessionState;
    private final Set tags;
    private final NewsViewModel userIdentifiers;

    /**
     * Only baseRequest, campaignId, deviceType and userIdentifiers are null-checked. secondaryId,
     * tags, attributes, settings and sessionState may be null, so any code reading them through
     * the getters must handle null.
     */
    public CampaignRequest(EncryptionKeys baseRequest, String campaignId, String secondaryId, Set tags, CampaignAttributes attributes, CampaignContext settings, DeviceType deviceType, ContentType sessionState, NewsViewModel userIdentifiers) {
        // The base request and fixed flag values go to the parent before any argument is checked.
        super(baseRequest, false, 2, null);
        Intrinsics.checkNotNullParameter(baseRequest, "baseRequest");
        Intrinsics.checkNotNullParameter(campaignId, "campaignId");
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(userIdentifiers, "userIdentifiers");
        this.campaignId = campaignId;
        this.secondaryId = secondaryId;
        this.tags = tags;
        this.attributes = attributes;
        this.settings = settings;
        this.deviceType = deviceType;
        this.sessionState = sessionState;
        this.userIdentifiers = userIdentifiers;
    }

    // Constructor for omitted arguments: each set bit in the mask replaces that argument with null
    public CampaignRequest(EncryptionKeys baseRequest, String campaignId, String secondaryId, Set tags, CampaignAttributes attributes, CampaignContext settings, DeviceType deviceType, ContentType sessionState, NewsViewModel userIdentifiers, int mask, DefaultConstructorMarker marker) {
        // The bit values 4, 8, 16, 32 and 128 match the positions of the optional arguments. For
        // example, mask 12 (4+8) nulls secondaryId and tags and keeps the rest. The required
        // arguments are never masked.
        this(baseRequest, campaignId, (mask & 4) != 0 ? null : secondaryId, (mask & 8) != 0 ? null : tags, (mask & 16) != 0 ? null : attributes, (mask & 32) != 0 ? null : settings, deviceType, (mask & 128) != 0 ? null : sessionState, userIdentifiers);
    }

    public final CampaignContext getSettings() {
        return this.settings;
    }

    public final String getCampaignId() {
        return this.campaignId;
    }

    public final Set getTags() {
        return this.tags;
    }

    public final DeviceType getDeviceType() {
        return this.deviceType;
    }

    public final String getSecondaryIdValue() {
        return this.secondaryId;
    }

    public final CampaignAttributes getAttributes() {
        return this.attributes;
    }

    public final NewsViewModel getUserIdentifiers() {
        return this.userIdentifiers;
    }
}
